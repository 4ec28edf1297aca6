package ro.deversoft.utils.noarch;

/** Marks a class whose methods keep their names in an obfuscated build. */
public interface ProguardKeepMethods {
}
