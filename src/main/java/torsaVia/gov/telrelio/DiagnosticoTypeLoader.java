package torsaVia.gov.telrelio;

/**
 * Caches the interface class whose class loader locates the compiled schema type system.
 */
class DiagnosticoTypeLoader
{
    /**
     * Resolved lazily on first use of DiagnosticoType.type; a race only rewrites the same Class.
     */
    static java.lang.Class classRef;
    /**
     * Missing class becomes NoClassDefFoundError with the cause preserved, aborting static
     * initialisation.
     */
    static java.lang.Class classForName(java.lang.String cname) {
        try {
            return Class.forName(cname);
        } catch (java.lang.ClassNotFoundException e) {
            // The cast is required because initCause returns Throwable.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
