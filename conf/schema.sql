-- The program's tables. Amounts: a line's value is cantitate * pret_unitar (without VAT), its VAT is
-- value * cota_tva, an invoice's total is the sum of value + VAT of its lines.
create table users (
	id int auto_increment primary key,
	username varchar(50) not null unique,
	password varchar(255) not null,
	nume varchar(100)
);
create table grupuri (
	id int auto_increment primary key,
	cod varchar(20) not null,
	nume varchar(100) not null
);
create table buletine (
	id int auto_increment primary key,
	seria varchar(10),
	numarul varchar(20),
	cnp varchar(20)
);
create table alte_acte (
	id int auto_increment primary key,
	tip_act varchar(50),
	seria varchar(50)
);
-- clients and partners: tip PJ (company) or PF (person)
create table clienti (
	id int auto_increment primary key,
	tip char(2) not null default 'PJ',
	nume varchar(200) not null,
	cui varchar(20),
	regcom varchar(50),
	adresa varchar(255),
	banca varchar(100),
	iban varchar(50),
	punct_lucru varchar(255),
	email varchar(100),
	reprezentant varchar(100),
	website varchar(100),
	tel_fix varchar(30),
	tel_mobil varchar(30),
	id_buletin int,
	id_act int,
	id_grup int
);
create table tva (
	id int auto_increment primary key,
	cota decimal(6,4) not null
);
create table categorii (
	id int auto_increment primary key,
	nume varchar(100),
	id_tva int not null
);
create table produse (
	id int auto_increment primary key,
	cod varchar(30),
	nume varchar(200) not null,
	um varchar(10),
	id_categorie int not null,
	pret_vanzare double
);
create table valute (
	id int auto_increment primary key,
	cod varchar(3) not null,
	curs double not null
);
create table gestiuni (
	id int auto_increment primary key,
	nume varchar(100) not null
);
create table contracte (
	id int auto_increment primary key,
	contract_type int not null,
	id_furnizor int,
	id_client int not null,
	id_product int,
	quantity double,
	price_per_unit double,
	starts_at datetime,
	expires_at datetime,
	invoice_day_rule varchar(10),
	renew_days int,
	template varchar(200),
	tip_numar int,
	numar_contract varchar(50),
	id_valuta int,
	contract_status int
);
create table contracte_facturare (
	id int auto_increment primary key,
	id_contract int not null,
	tip_invoice int not null,
	invoice_period_start datetime,
	invoice_period_end datetime,
	id_factura int
);
-- invoices: tip E issued (to clients), P received (from suppliers)
create table facturi (
	id int auto_increment primary key,
	tip char(1) not null,
	numar varchar(30) not null,
	data date not null,
	id_partener int not null,
	id_gestiune int,
	id_user int
);
create table facturi_linii (
	id int auto_increment primary key,
	id_factura int not null,
	id_produs int not null,
	cantitate double not null,
	pret_unitar double not null,
	cota_tva double not null default 0,
	discount double not null default 0,
	pret_achizitie double,
	descriere varchar(255)
);
-- payments on an invoice: collected on issued ones, paid on received ones
create table plati (
	id int auto_increment primary key,
	id_factura int not null,
	data date not null,
	suma double not null
);
-- register numbers (contracts and other documents), one row a register
create table registre (
	cheie varchar(200) primary key,
	descriere varchar(255),
	ultim_numar int not null,
	ultima_intrare varchar(255)
);
create table atribute_definitii (
	nume varchar(100) primary key,
	tip_entitate varchar(50),
	descriere varchar(255)
);
-- timed values of an attribute of one entity; potrivire holds key=value lines that a query may match
create table atribute_valori (
	id int auto_increment primary key,
	atribut varchar(100) not null,
	tip_entitate varchar(50) not null,
	id_entitate varchar(50) not null,
	valoare varchar(255),
	potrivire varchar(1000) not null default '',
	ts datetime not null
);
