/*
 * Holds a device mode (FISCAL, NEFISCAL or UNKOWN) in a serializable JSON bean that is also
 * exported by XML.
 */
package ro.ixsanix.ecr;

import java.io.Serializable;

import ro.deversoft.utils.noarch.ExportedByXml;

import unnamed.BaseJsonBean;

public class EcrPidJsonBean extends BaseJsonBean implements
		Serializable, ExportedByXml {

	
	private MODE mode;

	public static enum MODE {FISCAL,NEFISCAL,UNKOWN};

	public MODE getMode() {
		return mode;
	}

	public void setMode(MODE mode) {
		this.mode = mode;
	}
	
}
