package torsaVia.gov.telrelio;

/**
 * Caches the interface class whose class loader locates the compiled schema type system.
 */
class ControlloTypeLoader
{
    /**
     * Set lazily the first time a type field is initialised; an unsynchronised race can only store
     * the same Class twice.
     */
    static java.lang.Class classRef;
    /**
     * Converts a missing class into NoClassDefFoundError with the original cause kept, so static
     * initialisation fails loudly.
     */
    static java.lang.Class classForName(java.lang.String cname) {
        try {
            return Class.forName(cname);
        } catch (java.lang.ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
            // throwing.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
