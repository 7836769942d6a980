/*
 * Caches the DiagnosticoXsdType class object and loads classes by name, turning a missing class
 * into NoClassDefFoundError that carries the original cause.
 */
package torsaVia.gov.telrelio;

class DiagnosticoXsdTypeLoader {

    static Class diagnosticoXsdTypeClass;

    static Class loadClass(String fqcn) {
        try {
            return Class.forName(fqcn);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
