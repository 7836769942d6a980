package it.wki.sispac.carrier.bpsp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Campo valorizzato da IndParser con il valore della riga del file .ind che ha il codice
 * {@code code}; se {@code mandatory} e la riga manca, la lettura fallisce.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IndField {

	/**
	 * RUNTIME retention keeps this code readable by IndParser through reflection.
	 */
	String code();

	boolean mandatory() default false;
}
