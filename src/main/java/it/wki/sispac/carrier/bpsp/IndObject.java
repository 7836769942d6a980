package it.wki.sispac.carrier.bpsp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Oggetto intermedio: IndParser lo crea se manca e ne valorizza i campi IndField con le righe
 * dello stesso file .ind.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IndObject {
}
