package ro.deversoft.utils.noarch;

/** Marks a class whose objects are written out as XML. */
public interface ExportedByXml {
}
