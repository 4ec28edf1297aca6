-- The first user (admin, password admin: a SHA-512 digest, 100 iterations, salted with the settings' salt),
-- the program's own company (own.company.id), the national currency and a VAT rate.
insert into users (id, username, password, nume) values (1, 'admin', 'AAm94I44OSWJzlx3Mz7WjXUo8l9394vLRo+Oq/1p7zjOJKV7q4mh0wmEe6YzhoMkkCChrUcrjm47iOpwaBGHvA==', 'Administrator');
insert into clienti (id, tip, nume, cui, regcom, adresa) values (1, 'PJ', 'Firma Proprie SRL', 'RO100', 'J40/1/2020', 'Bucuresti');
insert into valute (id, cod, curs) values (1, 'RON', 1);
insert into tva (id, cota) values (1, 0.19);
