/*
 * Configures the 770/2016 model specification: it supplies the model object with its summary
 * table, presets one value of record B before the inherited record-B handling, and maps each
 * field's quadro code to the record type that carries it.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;
import it.zallavo.entrate.dic.documento.v4.Campo;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Specifiche77016 extends Specifiche {

	public Specifiche77016(String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD) {
		super(TIPO_MODELLO, ANNO, TIPI_RECORD);
	}
	
	@Override
	public void fissaB(StringBuffer bufferFissaB,RecordParser valoreB) throws FileNotFoundException, IOException 
	{
		// Field 8 of record B is set to "1" before delegating, so the inherited handling already
		// sees it.
		valoreB.impostaValore("1", 8);
		super.fissaB(bufferFissaB,valoreB);
	}

	public Modello getModello() {
		Modello77016 m770 = new Modello77016();
		m770.setRiassuntivi(new TabellaRiassuntivi16());				
		return m770;
	}
	
	protected char tipoRecordDaCampo(Campo campo){
		String quadro = campo.getQuadro();
		
		// Any quadro not listed below falls into record type 'E'; for example, quadro SX gives 'D'
		// and SY gives 'I'.
		char tipoRec = 'E';
		if(quadro.equals("SS"))tipoRec = 'J';
		//Versamenti sostituti d imposta
		if(quadro.equals("ST") || quadro.equals("SV") || quadro.equals("SX"))tipoRec = 'D';
		if(quadro.equals("SY"))tipoRec = 'I';
		
		return tipoRec;
	}

}
