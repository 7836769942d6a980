/*
 * A subclass of Controllo in which every member, the constructor included, ends by throwing
 * java.lang.Error with a fixed message, so no call ever returns. The constructor throws while the
 * argument to its super call is still being evaluated. As a result, no ControlloIRA12 object, and
 * no object of any subclass, can be created, and none of the overriding instance methods can be
 * reached. Callers therefore meet the Error when they construct the object, not later while
 * parsing or checking.
 */
package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.common.Controllo;
import it.zallavo.entrate.sco.common.Fornitura;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.Diagnostica;

public class ControlloIRA12 extends Controllo {

	public ControlloIRA12(final Fornitura fornitura, final Diagnostica diagnostica, final Writer writer,
			final Modello modello) {
		// erroreCostruttore() is evaluated as the first argument of super(...), so the Error is
		// raised before Controllo's constructor receives any value.
		super(erroreCostruttore(), null, null, null);
	}

	// Throws before the superclass constructor runs.
	private static Fornitura erroreCostruttore() {
		throw new Error("Unresolved compilation problems: \n\tThe import it.zallavo.entrate.sco.common.Diagnostica cannot be resolved\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tThe method caricaRecB(Map<String,String>) in the type RiempiRecBeDic is not applicable for the arguments (Map<String,String>, int)\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}

	/**
	 * Only IOException is declared, but Error is unchecked and is not a subclass of Exception. A
	 * catch of IOException or Exception does not stop it; only a catch of Error or Throwable does.
	 */
	@Override
	public int parseFornitura() throws IOException {
		throw new Error("Unresolved compilation problems: \n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}

	@Override
	public int controllaIntestazione(final int numeroDichiaraione) throws IOException {
		throw new Error("Unresolved compilation problems: \n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}

	/**
	 * This method declares Exception, yet the Error it throws escapes any catch (Exception) placed
	 * around it.
	 */
	@Override
	public int controllaDichiarazione(final Node nodoDichiarazione, final int indiceDichiarazione,
			final int numeroDichiarazioni) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method caricaRecB(Map<String,String>) in the type RiempiRecBeDic is not applicable for the arguments (Map<String,String>, int)\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}

	/**
	 * None of the checked exceptions listed here is ever thrown from this body; only Error leaves
	 * it.
	 */
	@Override
	protected int liquidaDichiarazione(final int numeroDichiarazione) throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException, InstantiationException, IOException {
		throw new Error("Unresolved compilation problem: \n\tDiagnostica cannot be resolved to a type\n");
	}

	/**
	 * This method is private and overrides nothing, so only code inside this class can reach it,
	 * and it throws Error too.
	 */
	private void scriviErroriSchema(final List<ScoValidationElement> result, final Object object, final int iDich)
			throws IOException {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The result is never an Object or one of the declared reflection exceptions; every call ends
	 * in Error.
	 */
	@Override
	public Object invokeMethodFrom(final Object target, final String methodName, final Object[] args)
			throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Like the rest, these accessors return nothing. Each throws Error, so getNumeroDichiarazioni
	 * cannot serve as the bound for indices passed to getDichiarazione.
	 */
	@Override
	public int getNumeroDichiarazioni() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public NodeList getElencoDichiarazioni() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public NodeList getDocumentNodes() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public Node getDichiarazione(final int nroDichiarazione) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The method neither writes to nor closes fornituraCorrettaStream. The caller keeps ownership
	 * and must close the stream even when this Error escapes.
	 */
	@Override
	public void writeFornituraCorrettaToStream(final ArrayList<Integer> errori,
			final OutputStream fornituraCorrettaStream) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * No root Node is obtainable here either, because this call throws as well.
	 */
	@Override
	public Node getRootNode() {
		throw new Error("Unresolved compilation problem: \n");
	}
}
