/*
 * Checks quadro CT, whose field codes are built as quadro + row + column + "00000001". Row 001
 * must carry the same code as B2 and at least a phone or an email. That code is also looked up in
 * the BaseTelem substitutes table. Rows 002 and 003 are mutually exclusive alternatives, and at
 * least one of them is required. Row 003 has its own completeness rules. Phone and email values go
 * through the two private helpers.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCT extends Quadro
{
	public QuadroCT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"CT", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente()
	{
	}
	
	@Override
	protected void liquidaComponente()
	{
   		
		// riga is reassigned to "002" and then "003", and each field code built afterwards uses
		// the current row.
		String riga;
		riga = "001";
		boolean assistenza = d.getInf().currentSystem == 0;
		boolean controllo = d.getInf().currentSystem == 1;
    	    		   	
    	// Runs in a chain: missing gives 1016, a mismatch with B2 gives 5012, and only a matching
    	// code is looked up. A hit raises 8018 in assistance mode and 8019 in control mode.
    	if (!doc.dich.esisteCampo(quadro ,riga ,"001", "00000001"))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + "00000001", "", "");
		}
		else if (!S(quadro + riga + "001" + "00000001").trim().equals(S("B2"))) 
		{

			DIA(d.getInf().BLOCCANTE_NO_BP, "5012", quadro + riga + "001" + "00000001", "", "");

		}
		else {		
	
			//controllo presenza del codice fiscale nella tabella sostituti
			if (BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2").trim()))
			{
				if (assistenza)
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "8018", quadro + riga + "001" + "00000001", "", "");
				
				}
				if(controllo)
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "8019", quadro + riga + "001" + "00000001", "", "");

				}
			}
		}
		// Row 001 needs column 002 (checked as a phone) or column 003 (checked as an email); with
		// neither, 7030 is raised.
		if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001") && !doc.dich.esisteCampo(quadro, riga, "003", "00000001"))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "7030", quadro+ riga + "002" + "00000001", "", "");
		}
		if (doc.dich.esisteCampo(quadro, riga, "002", "00000001"))
		{
			controllaCellulare(quadro+ riga + "002" + "00000001");
		}

		if (doc.dich.esisteCampo(quadro, riga, "003", "00000001"))
		{
			controllaIndirizzoEmail(quadro+ riga + "003" + "00000001");
		}

		// At least one of 002/001, 002/002 and 003/001 must be present.
		if (!doc.dich.esisteCampo(quadro, "002", "001", "00000001") && !doc.dich.esisteCampo(quadro, "002", "002", "00000001") && !doc.dich.esisteCampo(quadro, "003", "001", "00000001"))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "7032", quadro + "002" + "001" + "00000001", "", "");

		}

		riga = "002";

		if (doc.dich.esisteCampo(quadro, riga, "001", "00000001"))
		{
			// 002/001 excludes both 002/002 and 003/001 (7031). The block below applies the same
			// exclusion starting from 002/002 (7033).
			if(doc.dich.esisteCampo(quadro, riga, "002", "00000001")	|| doc.dich.esisteCampo(quadro, "003", "001","00000001"))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "7031", quadro + riga +	"001" + "00000001", "", "");

				}
		}
		if (doc.dich.esisteCampo(quadro, riga, "002", "00000001"))
		{
			if (doc.dich.esisteCampo(quadro, riga, "001","00000001") || doc.dich.esisteCampo(quadro, "003", "001","00000001"))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "7033", quadro + riga + "001" + "00000001", "", "");

			}
			// The length check and the numeric check are separate: "12a" raises 1012 once, while
			// "1a" raises it twice.
			if ((S(quadro + riga + "002" + "00000001").trim().length() != 3))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga+ "002" + "00000001", "", "");
			}
			if (!Util.isNumericoAssoluto(S(quadro + riga + "002"+ "00000001").trim()))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga+ "002" + "00000001", "", "");
			}
		}

		riga = "003";
		boolean revocaSex = doc.dich.esisteCampo(quadro, riga, "001","00000001");
		if (revocaSex) {
			
			// Row 003 column 001 may not repeat the raw value of row 001 column 001.
			if(S(quadro + riga + "001" + "00000001").equals(S(quadro + "001" + "001" + "00000001")))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "7034", quadro + riga + "001" + "00000001", "", "");
			}
			if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + "00000001", "", "");
			}
			if(!doc.dich.esisteCampo(quadro, riga, "003", "00000001") && !doc.dich.esisteCampo(quadro, riga, "004", "00000001"))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "7035",  quadro + riga +	"003" + "00000001", "", "");
			}
		}
	
		// se e' valorizzato uno dei campi 002-005 deve esserlo anche il campo 001
		if(doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"002", "003", "004", "005"}, "00000001")
				&& !doc.dich.esisteCampo(quadro, riga, "001", "00000001"))
		{
				// Filling any of columns 002–005 in row 003 without column 001 gives 7040.
				DIA(d.getInf().BLOCCANTE_NO_BP, "7040",  quadro + riga +	"001" + "00000001", "", "");	
		}
		
		
		// Applies the same three-digit rule as row 002 column 002.
		if (doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
			if (S(quadro + riga + "002" + "00000001").trim().length() != 3) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "", "");
	
			}
			if (!Util.isNumericoAssoluto(S(quadro + riga + "002"+ "00000001").trim())) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "", "");
			}
		}
		
		if(doc.dich.esisteCampo(quadro, riga, "003", "00000001"))
		{
			controllaCellulare(quadro+ riga + "003" + "00000001");
		}
		
		if(doc.dich.esisteCampo(quadro, riga, "004", "00000001"))
		{
			controllaIndirizzoEmail(quadro+ riga + "004" + "00000001");
		}
		
		// Column 005 is mandatory whenever column 001 of row 003 is present.
		if(doc.dich.esisteCampo(quadro, riga, "001", "00000001"))
		{
			if(!doc.dich.esisteCampo(quadro, riga, "005", "00000001"))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",	quadro + riga + "005"	+ "00000001", "", "");
			}
		}
		
		
	}
	
	/**
	 * Uses the same pattern as the frontispiece B15 check, but here a failure is only a warning.
	 */
	private void controllaIndirizzoEmail(String codiceCampoEmail)
	{
		if (!S(codiceCampoEmail).trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}"))
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", codiceCampoEmail, "", "");
		}
	}
	
	private void controllaCellulare(String codiceCampoCell)
	{
		String codice = codiceCampoCell;
		// Empty values are skipped. A non-numeric value gives 1011 at the fixed severity 16, the
		// same value as CODGRAV.
		if (S(codice).length()>0 && !Util.isNumericoAssoluto(S(codice).trim()))
			DIA(16, "1011", codiceCampoCell, "");
	}
}
