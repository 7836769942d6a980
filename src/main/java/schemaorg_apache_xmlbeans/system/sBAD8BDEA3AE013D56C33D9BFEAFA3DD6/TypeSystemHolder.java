/*
 * Builds the shared schema type system once, during class initialization, by reflectively
 * constructing SchemaTypeSystemImpl with this holder class as its only argument. Class objects are
 * cached in two static fields, and any failure surfaces as an unchecked throwable.
 */
package schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6;

import java.lang.reflect.Constructor;
import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    /**
     * Runs when the class is initialized, so every reader of this field sees the one instance
     * built here.
     */
    public static final SchemaTypeSystem typeSystem = TypeSystemHolder.loadTypeSystem();
    static Class holderClass;
    static Class classClass;

    private TypeSystemHolder() {
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Resolves the implementation through the class loader that loaded this holder, and
            // initializes it.
            Class implClass = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (holderClass == null ? TypeSystemHolder.holderClass = TypeSystemHolder.loadClass("schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6.TypeSystemHolder") : holderClass).getClassLoader());
            Class[] classArray = new Class[1];
            Class c2 = classClass;
            classArray[0] = c2 == null ? (classClass = TypeSystemHolder.loadClass("java.lang.Class")) : c2;
            // Requires a public constructor that takes a single Class parameter.
            Constructor constructor = implClass.getConstructor(classArray);
            Object[] objectArray = new Object[1];
            Class c3 = holderClass;
            objectArray[0] = c3 == null ? (holderClass = TypeSystemHolder.loadClass("schemaorg_apache_xmlbeans.system.sBAD8BDEA3AE013D56C33D9BFEAFA3DD6.TypeSystemHolder")) : c3;
            return (SchemaTypeSystem)constructor.newInstance(objectArray);
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e) {
            // Catches any other failure here, such as a missing constructor or an exception thrown
            // inside the constructor, and puts the cause's text in the message.
            throw new RuntimeException(new StringBuffer().append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(), e);
        }
    }

    static Class loadClass(String string) {
        try {
            try {
                return Class.forName(string);
            }
            catch (ClassNotFoundException e) {
                // Turns a missing class into an unchecked error and keeps the original exception
                // as its cause.
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (Throwable throwable) {
            throw TypeSystemHolder.rethrow(throwable);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast has no runtime check, so the throwable propagates unchanged.
        throw (T) throwable;
    }
}
