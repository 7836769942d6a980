/*
 * Builds and checks the front page of the form. The constructor treats the subject as not a
 * natural person when B41 is numeric and B45 is blank. It then attaches the child sections:
 * personal data, contacts, a representative only for a natural person, and the commitment to
 * transmit with a start date of 01012013. liquidaComponente requires exactly one of B8, B9 or B10.
 * It ties the protocol fields B11 and B12 to B9 or B10, checks the activity code, and checks that
 * B41 agrees with fields B45 to B51. When B10 is set, liquidaAnnullamento also requires every
 * section box and every section to be absent.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPF_PNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.modNSP.ModelloNSP13;

public class FrontespizioNSP extends Sezione
{

    public FrontespizioNSP(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore)
    {
	super(d,doc,"AN");
	// Each child section is given this same test, which liquidaComponente repeats for the B41
	// checks.
	boolean isPF=true;
	
	//B41 numerico e B45 vuoto: soggetto diverso da persona fisica
	if(Util.isNumericoAssoluto(doc.prendiValoreCampo("B41")) && doc.prendiValoreCampo("B45").trim().length()==0)
	    isPF=false;
	
	aggiungi(new AnagraficaPF_PNFContribuente(d, doc, quadroDaLiquidare, tipo_fornitore, "NSP13_SoggRiferimento"));
	aggiungi(new TelefonoFaxEmail(d, doc, quadroDaLiquidare, "NSP13_TelefonoFaxEmail"));
	if(isPF)
	{
	    // contribuente PF
	    aggiungi(new Rappresentante(d, doc, quadroDaLiquidare, tipo_fornitore, "NSP13_SoggTenuto", false));
	}
	// The commitment section reads its field codes from the named resource. It receives the
	// supplier type and code so it can decide whether its checks apply.
	aggiungi(new ImpegnoTrasmettereNSP(d, doc, getQuadro(), "NSP13_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore,"01012013"));
    }

    protected void liquidaComponente()
    {
	String codice = "";

	// This check reports 5010 when none of B8, B9 or B10 is set, and the pairwise check below
	// reports 5011 when two or more are set. Together they require exactly one.
	if (!doc.esisteCampo("B8") && !doc.esisteCampo("B9") && !doc.esisteCampo("B10"))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "5010", restituisciCodiceCampo("B8") , "");

	if ((doc.esisteCampo("B8") && doc.esisteCampo("B9")) || (doc.esisteCampo("B8") && doc.esisteCampo("B10")) || (doc.esisteCampo("B9") && doc.esisteCampo("B10")))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "5011", restituisciCodiceCampo("B8") , "");

	if (doc.esisteCampo("B9") || doc.esisteCampo("B10"))
	{
	    // This else-if chain reports only the first problem it finds. The protocol in B11 is
	    // validated only when both B11 and B12 are present.
	    if (!doc.esisteCampo("B11")) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "5012", restituisciCodiceCampo("B11"), "");
	    } else if (!doc.esisteCampo("B12")) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B12"), "");
	    } else if (!ModelloNSP13.controlloProtocolloRinuncia(S("B11"))) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "5015", restituisciCodiceCampo("B11"), "");
	    }
	} else {
	    // Without B9 or B10, both protocol fields must be empty.
	    if (doc.esisteCampo("B11") || doc.esisteCampo("B12")) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "5024", restituisciCodiceCampo("B11"), "");
	    }
	}

	// B10 is the only case that gets the extra checks in liquidaAnnullamento.
	if (doc.esisteCampo("B10")) {
	    liquidaAnnullamento();
	}

	// Controlli su casella e codice attività 
	codice = "B27";
	if (!doc.esisteCampo(codice))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "");
	
	codice = "B28";
	if (!doc.esisteCampo(codice))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "");
	
	if (!doc.esisteCampo(codice))
	    DIA(16, "1016", restituisciCodiceCampo(codice), "");
	else {
	    // Once B28 is present, its value must be a known activity code as judged by
	    // Util.esisteCodAtt.
	    if (!Util.esisteCodAtt(S(codice)))
		DIA(16, "5018", restituisciCodiceCampo(codice), S(codice));
	}

	// controlli sul campo B41
	if(doc.esisteCampo("B41"))
	{
		// B41 non deve coincidere con il codice fiscale (B2)
		if (S("B41").equals(S("B2")))
		    DIA(d.getInf().BLOCCANTE_NO_BP, "5023", restituisciCodiceCampo("B41"), "");
			
		boolean isPF=true;
		//B41 numerico e B45 vuoto: soggetto diverso da persona fisica
		if(Util.isNumericoAssoluto(doc.prendiValoreCampo("B41")) && doc.prendiValoreCampo("B45").trim().length()==0)
		    isPF=false;
		
		// When the subject is not a natural person, B51 is required and each of B45 to B50 must be
		// empty. For a natural person, B51 must be empty instead.
		if(!isPF)
		   {
		       if(!doc.esisteCampo("B51"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B51"), "");
		       
		       if(doc.esisteCampo("B45"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B45"), "");
		       if(doc.esisteCampo("B46"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B46"), "");
		       if(doc.esisteCampo("B47"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B47"), "");
		       if(doc.esisteCampo("B48"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B48"), "");
		       if(doc.esisteCampo("B49"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B49"), "");
		       if(doc.esisteCampo("B50"))
			   DIA(d.getInf().BLOCCANTE_NO_BP, "5021", restituisciCodiceCampo("B50"), "");
		   }
		else
		    if(doc.esisteCampo("B51"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5020", restituisciCodiceCampo("B51"), "");
	}
    }

    /**
     * Checks a document flagged by B10. It must have no B13 or B14, no section box set and no
     * section present, and it needs B39. When B40 is given, it must be a valid period.
     */
    private void liquidaAnnullamento()
    {
	if (doc.esisteCampo("B13") || doc.esisteCampo("B14"))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "9001", restituisciCodiceCampo("B10"), "");

	String quadri[] = {"FA", "SA", "BL", "FE", "FR", "NE", "NR", "DF", "FN", "SE", "TU", "TA"};
	int numeroCampo=0;
	for (int i = 1; i <= quadri.length; i++)
	    {
		// Box numbers start at 15, so i = 1 pairs B15 with FA and i = 12 pairs B26 with TA. Error
		// 9002 is raised when either the box or its matching section exists.
		numeroCampo=i+14;
		if (doc.esisteCampo("B" + numeroCampo) || doc.dich.esisteQuadro(quadri[i - 1]))
		DIA(16, "9002", restituisciCodiceCampo("B" + numeroCampo), "");
	    }

	String mese[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	String trimestre[] = {"T1", "T2", "T3", "T4"};

	if (!doc.esisteCampo("B39"))
	    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B39"), "");

	if (doc.esisteCampo("B40"))
	    { 
		// B40 is accepted when it matches one of the month codes 01 to 12 or one of the quarter
		// codes T1 to T4, as judged by ModelloNSP13.controllaPeriodoRiferimento.
		if (!ModelloNSP13.controllaPeriodoRiferimento(S("B40"), mese) && !ModelloNSP13.controllaPeriodoRiferimento(S("B40"), trimestre))
		    DIA(16, "1012", restituisciCodiceCampo("B40"), S("B40"));
	    }
    }
}
