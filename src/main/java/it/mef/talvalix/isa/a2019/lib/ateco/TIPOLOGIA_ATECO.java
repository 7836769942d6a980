/*
 * Classifies an activity code, for a given declaration model, as regular, questionnaire or
 * excluded, using two fixed code lists built afresh on each call.
 */
package it.mef.talvalix.isa.a2019.lib.ateco;

import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;

import java.util.Vector;

public enum TIPOLOGIA_ATECO { 
	regolare, 
	questionario, 
	escluso;

	public static TIPOLOGIA_ATECO getTipologiaAteco(String codiceAteco, ModelloDichiarazione modelloDichiarazione) {
		Vector<String> vQuestionario = new Vector<String>();
		Vector<String> vEscluso = new Vector<String>();
		
		vEscluso.addElement("521010");
		vEscluso.addElement("522430");
		vEscluso.addElement("522440");
		vEscluso.addElement("829210");
		vEscluso.addElement("829220");
		
		vQuestionario.addElement("821909");
		vQuestionario.addElement("829991");
		
		// The income-type check comes first, so an IMPRESA model is regular even for a listed
		// code.
		TipologiaReddito tr = modelloDichiarazione.getTipoReddito();
		
		// i redditi d'impresa sono sempre regolari
		if(tr.equals(TipologiaReddito.IMPRESA))
			return regolare;
		
		boolean isQuestionario = vQuestionario.contains(codiceAteco);
		boolean isEscluso = vEscluso.contains(codiceAteco);
		
		// The questionnaire list wins over the excluded list. A code in neither list, or a null
		// code, gives regolare. Example: 821909 on a non-IMPRESA model gives questionario.
		if(isQuestionario) return questionario;
		else if(isEscluso) return escluso;
		else return regolare;
	}
}
