/*
 * Supplies the 77S layout to Specifiche: the record B fixed part, the model object with its
 * summary table, the 89-character prefix of variable records, and the record type for each quadro.
 */
package it.zallavo.entrate.sco.mod77S2016;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.sco.mod77S.Modello77S16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Specifiche77S16 extends Specifiche {

	public Specifiche77S16(String tipoModello, String anno, char[] tipiRecord) {
		super(tipoModello, anno, tipiRecord);
		}
	
	
	/**
	 * Position 8 of valoreB is written before the base fissaB builds the fixed part, so the base
	 * sees the value 1.
	 */
	@Override
	public void fissaB(StringBuffer bufferFissaB, RecordParser valoreB) throws FileNotFoundException, IOException
	{
		valoreB.impostaValore("1", 8);
		super.fissaB(bufferFissaB,valoreB);
	}


	/**
	 * Each call returns a new Modello77S16 holding its own new TabellaRiassuntivi16.
	 */
	public Modello getModello() {
		Modello77S16 m77S=new Modello77S16 ();
		m77S.setRiassuntivi(new TabellaRiassuntivi16());
		return m77S;
	}
	
	
	// parte fissa di 89 caratteri dei record variabili
	public StringBuffer fissaRecVariabili(char tipoRec, String cf, Dichiarazione dic, int modulo) {
		// Widths are type 1, code 16, module 8, spaces 3, blanks 25 and 20, and cfsogei 16, which
		// adds up to 89.
		StringBuffer parteFissaDI = new StringBuffer(89);
		final String spazi3 = "   ";
		String cfsogei = Util.formStr(16, "02327910580", 'R');

		parteFissaDI.append(tipoRec);
		parteFissaDI.append(Util.formStr(16, cf, 'R'));
		parteFissaDI.append(Util.formNum(8, modulo));
		parteFissaDI.append(spazi3);


		
		parteFissaDI.append(Util.formStr(25, " ", 'R'));

		parteFissaDI.append(Util.formStr(20, " ", 'R'));
		parteFissaDI.append(cfsogei);

		return new StringBuffer(Util.formStr(89, parteFissaDI.toString(), 'R'));

	}
	
	/**
	 * SX, ST and SV map to 'D', SY to 'I', and every other quadro to 'C'.
	 */
	protected char tipoRecordDaCampo(Campo campo) {
		String quadro = campo.getQuadro();
		char tipoRec = 'C';		
		if (quadro.equals("SX") || quadro.equals("ST") || quadro.equals("SV")) {
			tipoRec = 'D';
		}			
		if (quadro.equals("SY")) {
			tipoRec = 'I';
		}
		
		return tipoRec;
	}

}
