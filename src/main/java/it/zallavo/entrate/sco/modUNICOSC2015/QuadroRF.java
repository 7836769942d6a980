package it.zallavo.entrate.sco.modUNICOSC2015;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoInteressi;
import it.zallavo.entrate.sco.modUNICOSC2016.DeterminazioneReddito_ImpresaOrdinaria_SC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2015.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;

/**
 * Liquidates the RF section by running its sub-sections and the cross-field checks of RF against
 * RS, in a fixed order, inside liquidaComponente.
 */
public class QuadroRF extends Quadro
{
	/**
	 * Severity passed to the parameter and transparency checks; 4 is the default and is the value
	 * the assistance case looks for.
	 */
	int tipoErrore = 4;
	
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RF", quadroDaLiquidare);
	}
	
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoErrore, boolean usaWarning)
	{
		super(d, doc, "RF", quadroDaLiquidare);
		this.tipoErrore = tipoErrore;
		this.usaWarning = usaWarning;
	}
	
	protected void preliquidaComponente()
	{
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	protected void liquidaComponente()
	{
		// Controlli per codici attivita e studi di settore
		int rcAppoConferma = ((InfUnico)d.getInf()).CONFERMA;
		// Outside assistance the default tipoErrore 4 keeps the CONFERMA value; otherwise tipoErrore is used.
		if (((InfUnico)d.getInf()).ASSISTENZA || tipoErrore != 4)
			rcAppoConferma = tipoErrore;
		Sezione sez;
		sez = new SezCodAtt(d, doc, quadro);
		sez.liquida();
		
		// Parametri studi di settore
		sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", "B17", "B180", rcAppoConferma);
		sez.liquida();
		
		// Prospetto di rideterminazione, righi 84-90
		sez = new ProspettiRideterminazione(d, doc, quadro, getNumMaxMod(), 84, 90);
		sez.liquida();

		// Reddito o perdita da trasparenza
		sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RF090001", "RF05800200000001",
												"RF05900200000001", rcAppoConferma);
		sez.liquida();
		
		// Prospetto di rideterminazione, righi 91-95
		sez = new ProspettiRideterminazione(d, doc, quadro, 1L, 91, 95);
		sez.liquida();			
		
		/**** Interessi passivi ****/
		sez = new ProspettoInteressi(d, doc, quadro, 118, "00000001");
		sez.liquida();
		
		// RF041 col.3 >= col.1 + col.2, RF042 col.3 >= col.1 + col.2
		String codice = "RF04100300000001";
		long calcolato = L("RF04100100000001") + L("RF04100200000001");
		// For example, col.1 = 100 and col.2 = 50 means col.3 must be at least 150, or a blocking
		// error is raised.
		controllaMaggioreUguale(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		codice = "RF04200300000001";
		calcolato = L("RF04200100000001") + L("RF04200200000001");
		controllaMaggioreUguale(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		// RF050 col.2 >= RF050 col.1 + RS070/RS071/RS072 col.6 di tutti i moduli RS
		codice = "RF05000200000001";
		long reddito_esente = L("RF05000100000001");
		// Adds columns 6 of RS070, RS071 and RS072 across every RS module to RF050 col.1. With no
		// RS modules the bound is col.1 alone.
		for (int m=1; m<=doc.dich.maxModuliDaQuadro("RS"); m++)
			reddito_esente += L("RS070006" + Util.formNum(8, m)) +
							  L("RS071006" + Util.formNum(8, m)) +
							  L("RS072006" + Util.formNum(8, m));
		if (L(codice) < reddito_esente)
			DIA(usaWarning, 
				d.getInf().BLOCCANTE_NO_BP, "5084", codice, S(codice), reddito_esente);
		// RF058 col.1 >= RS100 col.2, RF058 col.3 >= RS100 col.1
		codice = "RF05800100000001";
		// The columns are crossed: col.1 is compared with RS100 col.2, and col.3 with RS100 col.1.
		if (L(codice) < L("RS10000200000001"))
		{
		    DIA(usaWarning,
                d.getInf().CONFERMA, "5601", codice, S(codice), L("RS10000200000001"));
		}   

		codice = "RF05800300000001";
		if (L(codice) < L("RS10000100000001"))
		{
		    DIA(usaWarning,
                d.getInf().CONFERMA, "5602", codice, S(codice), L("RS10000100000001"));
		}
		
		/**** Determinazione del reddito di impresa ****/
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc);
		// This runs before the trust checks, which read RF060 and RF061.
		sez.liquida();
			
		/**** Controlli riquadro Trust ****/
		
		// RF063 = RF060 - RF061
		codice = "RF06300100000001";
		calcolato = L("RF06000200000001") - L("RF06100100000001");
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		// Con TRUST = 3, RF066 col.3 viene valorizzato con RF063
		codice = "RF06600300000001";
		if (((InfUnico)d.getInf()).TRUST == 3 )
		{
			// Writes RF063 into RF066 col.3 first, so the equality check right after it compares
			// the value just inserted.
			inserisciCampo(codice,L("RF06300100000001"));
			if (L(codice) != L("RF06300100000001"))
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5497",
					codice,S("RF06300100000001"),calcolato);
			}
		}	
		// RF066 col.3 = col.1 + col.2 con TRUST = 3, altrimenti RF066 col.3 non deve essere compilato
		if (((InfUnico)d.getInf()).TRUST == 3)
		{			
			calcolato = L("RF06600100000001") + L("RF06600200000001");
			// The same col.3 that was set from RF063 must also equal col.1 + col.2, so both rules
			// hold only when RF063 = col.1 + col.2.
			if (L(codice) != calcolato)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5639", "RF06600200000001",
					String.valueOf(calcolato),S("RF06300100000001"));		
	
		}
		else 
			if (L(codice) > 0)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5486",
						codice, S(codice), "");
		// Senza TRUST = 3, RF067 col.1 e col.2 non devono essere compilati
		if (((InfUnico)d.getInf()).TRUST != 3 )
		{
			codice = "RF06700100000001";
			if (L(codice) > 0)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5486",
						codice, S(codice), "");
			codice = "RF06700200000001";
			if (L(codice) > 0)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5486",
						codice, S(codice), "");
		}
			
		// RF067 col.3 = col.1 + col.2 con TRUST = 3, altrimenti non deve essere compilato
		codice = "RF06700300000001";
		// The sum is computed before the TRUST test because only the TRUST = 3 branch uses it.
		calcolato = L("RF06700100000001") + L("RF06700200000001");
		
		if (((InfUnico)d.getInf()).TRUST != 3 )
		{
			if (L(codice) > 0)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5486",
					codice, S(codice), "");
		}
		else
		{
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
		}	
			
		/**** Societa sportive dilettantistiche ****/
		sez = new SocietaSportiveDilettantistiche(d, doc, quadro, 70, L("RF06000100000001"));
		sez.liquida();
			
		/****  Reddito imponibile delle SIIQ ****/
		sez = new SezioneRedditoSIIQ(d, doc, 96, 7, 31, 34, 53);
		sez.liquida();		
	}		
}
