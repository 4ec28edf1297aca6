/*
 * Pairs each serial option with the library it uses and a DTR flag; only RxTx_ForceDTR sets
 * forceDtr, and both RxTx entries share one library.
 */
package ro.ixsanix.ecr;

import java.io.Serializable;

import unnamed.SerialLibrary;

public enum SerialLibraryType  implements Serializable{
	PureJava(SerialLibrary.PURE_JAVA,false),RxTx_ForceDTR(SerialLibrary.RXTX,true),RxTx(SerialLibrary.RXTX,false),DuDe(SerialLibrary.DUDE,false);
	
	public SerialLibrary library;
	public boolean forceDtr;

	private SerialLibraryType(SerialLibrary library, boolean forceDtr) {
		this.library = library;
		this.forceDtr = forceDtr;
	}
	
}
