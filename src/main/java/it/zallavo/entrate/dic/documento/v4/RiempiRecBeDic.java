package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.resources.v4.Controlli;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Questa classe serve ad assegnare i valori passati attraverso una mappa.<BR>
 * Il record B viene riempito assieme alla dichiarazione<BR>
 * con l'assunzione che si estraggano solo campi con chiavi di almeno 8 caratteri<BR>
 * dalla mappa di input.<BR>
 */

public class RiempiRecBeDic {

	private String tipoModello="";
	private String annoModello="";

public RiempiRecBeDic(String tipoModello, String annoModello) {
	this.tipoModello=tipoModello;
	this.annoModello=annoModello;
}



public Vector<String> caricaRecA(Map<String,String> m, int recAsize) {
	Vector<String> recA = new Vector<String>();
	String[] record = new String[recAsize];
	for (Iterator<String> i1 = m.keySet().iterator(); i1.hasNext(); 	) {
		String chiave = i1.next();
		int posA = chiave.indexOf('A');
		// The record A position is the number after the first 'A' in the key, counted from 1.
		// Every key must contain 'A' followed by digits within recAsize.
		record[Integer.parseInt(chiave.substring(posA + 1)) - 1] = m.get(chiave);
	}
	// Eliminazione di quello che è incompatibile con il RecordParser (null) 
	for (int j=0;j<record.length;j++) {
		recA.add((record[j] == null) ? "" : record[j]);
	}
	return recA;
}

public Vector<String> caricaRecB(Map<String,String> m, int recBLenght) throws FileNotFoundException, IOException {
	Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
	return coreCaricaRecB(m, recBLenght, controlliRecB);
}

public Vector<String> caricaRecB(Map<String,String> m) throws FileNotFoundException, IOException {
	Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
	return coreCaricaRecB(m, controlliRecB.size(), controlliRecB);
}

private Vector<String> coreCaricaRecB(Map<String,String> m, int recBLenght, Controlli controlliRecB) {
	String[] record = new String[recBLenght];
	Vector<String> recB = new Vector<String>();
	/*
	 * Inizializzo il recB
	 */
	boolean trovatoB = false;
	for (Iterator<String> i = m.keySet().iterator(); i.hasNext();) {
		String chiave = i.next();
		if (chiave.startsWith("#B")) {
			trovatoB = true;
			// Key "#Bnnn" is stored at index nnn-1. Reading stops at the first non-#B key after a
			// #B key, which assumes the map is sorted so that #B keys are contiguous.
			record[Integer.parseInt(chiave.substring(2)) - 1] = m.get(chiave);
		}
		if (trovatoB && !chiave.startsWith("#B")) {
			break;
		}
	}
	
	/*
	 * Controllo il record B
	 */
	UtilizzaRisorsaArrayList v=null;
	try {
		v = BaseTelem.getInstance().getRecordBdim(tipoModello, annoModello);
	} catch (IOException e) {
		e.printStackTrace();
	}
	for (int i=0;i<record.length;i++) {
		String val = record[i];
		int formato = controlliRecB.getFormatoAt(i);
		if (val == null) {// Se è null allora lo metto secondo il formato
			if (formato == 100) { 
				val = "0";
			} else if (formato == 1) {
				val = "";
			} else {
				val = "";
			}
		}
		
		/*
		 * Sistemo le lunghezze dei campi
		 */
		if ((formato == 100 ||
			 formato == 10 ||
			 formato == 200 ||
			 formato == 11 ||
			 formato == 300 ||
			 formato == 12 ||
			 formato == 3)
			&& (val.trim().length()==0 || (val.trim().length()==1 && val.equals("0")))) {
			// Numeric formats that are empty or "0" are filled with zeros up to the field length
			// taken from the record B dimensions at the same index.
			val = Util.formNum(Integer.parseInt(v.element(i)), "0");
		}
		if ((formato == 1 ||
			 formato == 2 ||
			 formato == 15 ||
			 formato == 4 ||
			 formato == 16)
				&& (val.trim().length()==0)) {
			// Text formats that are empty are filled with spaces up to the field length.
			val = Util.formStr(Integer.parseInt(v.element(i))," ",'R');
		}
		
		/*
		 * Il terzo campo (modulo) vale 00000001, salvo per IRA con anno modello da 20 in poi
		 */
		if (i == 2 && (!tipoModello.equals("IRA") || Integer.parseInt(annoModello)<20)) {
			val = "00000001";
		}
		recB.add(val);
	}
	
	return recB;
}

public Dichiarazione caricaDich(Map<String,String> m) {
	Dichiarazione dic = new Dichiarazione();
	for (Iterator<String> i = m.keySet().iterator(); i.hasNext();) {
		String chiave = i.next();
		// Record B keys and keys shorter than eight characters are not declaration fields.
		if (!chiave.startsWith("#B") && chiave.length()>=8) {
			dic.scriviValoreCampo(chiave, m.get(chiave));
		}
	}
	return dic;
}
}
