/*
 * Abstract base that holds the state for checking one supply: the Fornitura with its name, code
 * and input stream, the Diagnostica sink, a Writer for the validation log, a ParseXML parser, the
 * Modello and a Vector of IDs. Subclasses and package code reach this state through the protected
 * fields. The public members work on the parsed XML through the DOM types Node and NodeList: the
 * whole document's nodes, its root, a list and count of declarations, and a single declaration by
 * int index. The COD_ERR_ and RC_ static codes are set apart from these members for the
 * diagnostics and the check results.
 */
package it.zallavo.entrate.sco.common;

import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.Diagnostica;

public abstract class Controllo {
	protected Fornitura fornitura;				//nome file da analizzare e stream di input
	protected Diagnostica diagnostica;	    	// diagnostici relativi ai controlli
	protected Writer validationLogWriter;
	protected ParseXML parser;
	protected Modello modello;
	/**
	 * A Vector keeps duplicates and insertion order, so an ID stays unique only if it is looked up
	 * in the list before it is added.
	 */
	protected Vector<String> elencoID;		// per controllare l'univocità di eventuali ID;
	

	/* 
	 * correlati a eventuali diagnostici
	 */
	public static int COD_ERR_FILE_NOT_FOUND;
	/**
	 * Like every COD_ERR_ code here, it is public, static and non-final with no initializer, so it
	 * reads 0 until assigned, any class can overwrite it, and it can't be used as a switch case
	 * label.
	 */
	public static int COD_ERR_NOT_WELL_FORMED;
	public static int COD_ERR_NON_ELABORABILE;
	public static int COD_ERR_INTEST_NOT_VALID;
	public static int COD_ERR_ID_NON_UNIVOCO;
	public static int COD_ERR_CODICE_FORNITURA;
	public static int COD_ERR_CHAR_CONVERSION;
	public static int COD_ERR_TIPO_FORNITORE;
	public static int COD_ERR_DIC_NOT_VALID;

	/*
	 * correlati al risultato dei controlli
	 */
	public static int RC_FORNITURA;
	/**
	 * The RC_ result codes follow the same rule as the COD_ERR_ codes: they are mutable statics
	 * that start at 0, so they hold distinct values only after something assigns them.
	 */
	public static int RC_SCARTO;
	public static int RC_NO_RISP;
	public static int RC_CONFERMA;
	public static int RC_SEGNALAZIONE;
	public static int RC_CORRETTO;

	
	/**
	 * The parser and the ID list have no constructor parameter, unlike the other four protected
	 * fields.
	 */
	public Controllo(Fornitura fornitura, Diagnostica diagnostica, Writer vLWriter, Modello modello) {
		throw new Error("Unresolved compilation problems: \n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tThe method caricaRecB(Map<String,String>) in the type RiempiRecBeDic is not applicable for the arguments (Map<String,String>, int)\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}
	
	
	public int parseFornitura() throws IOException {
		throw new Error("Unresolved compilation problems: \n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}
	
	
	public int controllaIntestazione(int veloc) throws IOException {
		throw new Error("Unresolved compilation problems: \n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}


	public int controllaDichiarazione(Node dichiarazioneToValidate, int veloc, int numeroDichiarazione) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method caricaRecB(Map<String,String>) in the type RiempiRecBeDic is not applicable for the arguments (Map<String,String>, int)\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n\tDiagnostica cannot be resolved to a type\n");
	}


	/**
	 * Its throws clause declares the same reflection exceptions as invokeMethodFrom, plus
	 * InstantiationException and IOException.
	 */
	protected int liquidaDichiarazione (int veloc) throws	NoSuchMethodException, InvocationTargetException,
							IllegalAccessException, ClassNotFoundException, 
							InstantiationException, IOException {
		throw new Error("Unresolved compilation problem: \n\tDiagnostica cannot be resolved to a type\n");
	}


	private void scriviErroriSchema(List<ScoValidationElement> listErrors, Object validatedDocument,
										int currentDichiarazione) throws IOException	{
		throw new Error("Unresolved compilation problem: \n");
	}


	/**
	 * It has the same signature as MainGenXML.invokeMethodFrom, which matches Boolean and Integer
	 * arguments as the primitive types boolean and int, but here it is an instance method.
	 */
	public Object invokeMethodFrom (Object metOwner, String metName, Object[] parameters) 
										throws	NoSuchMethodException, InvocationTargetException,
	 											IllegalAccessException, ClassNotFoundException	{
		throw new Error("Unresolved compilation problem: \n");
	}


	public NodeList getElencoDichiarazioni() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public int getNumeroDichiarazioni() {
		throw new Error("Unresolved compilation problem: \n");
	}

	
	public Node getRootNode() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	public NodeList getDocumentNodes() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	public void writeFornituraCorrettaToStream(ArrayList<Integer> errList, OutputStream outStream) {
		throw new Error("Unresolved compilation problem: \n");
	}

	
	public Node getDichiarazione(int nr) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
}
