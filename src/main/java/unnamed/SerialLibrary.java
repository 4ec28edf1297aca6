package unnamed;

/** The serial libraries a cash register's port could be driven with (see SerialLibraryType). */
public enum SerialLibrary {
	PURE_JAVA, RXTX, DUDE
}
