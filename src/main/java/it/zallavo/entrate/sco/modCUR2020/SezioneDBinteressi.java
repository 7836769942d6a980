/*
 * Checks row 001 of module 1 of quadro DB for six columns, each of which needs at least one
 * companion column to be present. Columns 141 and 151 depend on the twelve columns listed below,
 * 142 and 152 need 071 or 271, and 143 and 153 need one of 081, 124, 281 or 324. Every failure is
 * reported with the shared severity codError and carries the offending column's value.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBinteressi extends Sezione {

	/**
	 * Percipient identifier passed as the last argument of every DIA call.
	 */
	private String 	valueCfPerc 	= null;	
	/**
	 * Severity of all six messages; it also decides the offset applied to their codes.
	 */
	private int   	codError 		= 0;
		
		
	/* ===================================================================== */
	public SezioneDBinteressi(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}
	
	
	/* ===================================================================== */
	@Override
	protected void liquidaComponente()
	{
		// si controlla il solo rigo 001 del quadro DB
		final String riga = "001";
		// 0 when codError is CONFERMA, otherwise 100, so 6124 is reported as 6224.
		final int  codMessErr = (this.codError==d.getInf().CONFERMA)? 0 : 100;
		
		String[] colsAssistenza730 = new String [] { "061", "091", "101", "111", "121", "126",
				  									 "261", "291", "301", "311", "321", "326" };
		// Computed once for module 1 and reused by the checks on columns 141 and 151.
		boolean esisteAssistenza730 = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsAssistenza730, "00000001");
		
		if (doc.dich.esisteCampo(quadro, riga, "141", "00000001") && !esisteAssistenza730) {
			// The column's own value is passed as the fourth argument of DIA, which the other
			// sections leave empty.
			DIA(this.codError, "" + (6124+codMessErr), quadro + riga + "141" + "00000001", S(quadro + riga + "141" + "00000001"), "", "", valueCfPerc);
		}
		
		if (doc.dich.esisteCampo(quadro, riga, "142", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "071", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "271", "00000001")) {
			// Columns 142 and 152 share this same condition on 071 and 271.
			DIA(this.codError, "" + (6125+codMessErr), quadro + riga + "142" + "00000001", S(quadro + riga + "142" + "00000001"), "", "", valueCfPerc);
		}
		
		if (doc.dich.esisteCampo(quadro, riga, "143", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "081", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "124", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "281", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "324", "00000001")) {
			// Columns 143 and 153 share this same condition on 081, 124, 281 and 324.
			DIA(this.codError, "" + (6126+codMessErr), quadro + riga + "143" + "00000001", S(quadro + riga + "143" + "00000001"), "", "", valueCfPerc);
		}
		
		if (doc.dich.esisteCampo(quadro, riga, "151", "00000001") && !esisteAssistenza730) {
			DIA(this.codError, "" + (6127+codMessErr), quadro + riga + "151" + "00000001", S(quadro + riga + "151" + "00000001"), "", "", valueCfPerc);
		}
		
		if (doc.dich.esisteCampo(quadro, riga, "152", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "071", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "271", "00000001")) {
			DIA(this.codError, "" + (6128+codMessErr), quadro + riga + "152" + "00000001", S(quadro + riga + "152" + "00000001"), "", "", valueCfPerc);
		}
		
		if (doc.dich.esisteCampo(quadro, riga, "153", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "081", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "124", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "281", "00000001") && 
			!doc.dich.esisteCampo(quadro, riga, "324", "00000001")) {
			DIA(this.codError, "" + (6129+codMessErr), quadro + riga + "153" + "00000001", S(quadro + riga + "153" + "00000001"), "", "", valueCfPerc);
		}
	}

}
