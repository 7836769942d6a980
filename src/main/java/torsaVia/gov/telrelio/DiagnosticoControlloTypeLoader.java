package torsaVia.gov.telrelio;

/**
 * Caches the interface class whose class loader locates the compiled schema type system.
 */
class DiagnosticoControlloTypeLoader
{
    /**
     * Cached once resolved; concurrent first use can only store the same Class, so no lock is
     * taken.
     */
    static java.lang.Class classRef;
    /**
     * A ClassNotFoundException here becomes NoClassDefFoundError with the cause attached, failing
     * the interface's static init.
     */
    static java.lang.Class classForName(java.lang.String cname) {
        try {
            return Class.forName(cname);
        } catch (java.lang.ClassNotFoundException e) {
            // Cast needed because initCause is declared to return Throwable.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
