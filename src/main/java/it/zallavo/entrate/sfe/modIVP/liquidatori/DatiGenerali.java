/*
 * Checks the general-data section of an IVP declaration and reports each problem through DIA, with
 * a severity and a message code. The field values are read by name from the resource set loaded in
 * the constructor. liquidaComponente runs the checks in a fixed order: taxpayer code, tax year,
 * VAT number, group liquidation, declarant and, outside assistance only, the intermediary header.
 * The shared Periodo tells the group checks which months and quarters the declaration covers. The
 * model supplies the intermediary data compared in controlli_intestazione.
 */
package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP17;

/**
 * Liquida le sezioni DatiGenerali del quadro "IVP17_Dati_generali".
 */
public class DatiGenerali extends Sezione
{
	protected String CF;
	protected String Anno_imposta;
	protected String PIVA;
	protected String PIVA_controllante;
	protected String Ultimo_mese;
	protected String Liquidazione_gruppo;

	protected String CF_dichiarante;
	protected String Cod_carica_dichiarante;
	protected String CF_soc_dichiarante;
	protected String Firma_dichiarante;

	/**
	 * Shared with the frontespizio, which liquidates it. Its month and quarter flags decide which
	 * Ultimo_mese values are acceptable.
	 */
	protected Periodo periodo;

	protected ModelloIVP17 modello;

	protected int rc;

	public DatiGenerali(ModelloIVP17 modello,Trace d, ContenutoDocumento doc,String quadro, Periodo periodo, final String file) {
		super(d,doc,quadro);
		// Must run before the leggiRisorse calls below, which look up fields in this resource set.
		this.inizializzaRisorse(file);
		this.modello = modello;
		CF						   = leggiRisorse("CF");
		Anno_imposta			   = leggiRisorse("Anno_imposta");
		PIVA					   = leggiRisorse("PIVA");
		PIVA_controllante		   = leggiRisorse("PIVA_controllante");
		Ultimo_mese				   = leggiRisorse("Ultimo_mese");
		Liquidazione_gruppo 	   = leggiRisorse("Liquidazione_gruppo");

		CF_dichiarante 			   = leggiRisorse("CF_dichiarante");
		Cod_carica_dichiarante 	   = leggiRisorse("Cod_carica_dichiarante");
		CF_soc_dichiarante 		   = leggiRisorse("CF_soc_dichiarante");
		Firma_dichiarante 		   = leggiRisorse("Firma_dichiarante");

		this.periodo = periodo;
	}

	/**
	 * Metodo OVERRIDE
	 */
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		controlli_CF();
		controlli_Anno_imposta(2017);
		controlli_Contribuente();
		controlli_liquidazioneDiGruppo();
		controlli_Dichiarante();
		// The intermediary header is compared only outside assistance.
		if(!d.getInf().ASSISTENZA)
			controlli_intestazione();

	}

	protected void controlli_CF()
	{
		String codice = CF;

		boolean isErrato = false;
		boolean isAssente = false;

		// Controllo se l'utente ha valorizzato il CF
		if(S(codice).length() == 0) isAssente = true;

		if(!isAssente)
		{
			// CF10 stays "" for codes of nine characters or fewer, so only longer values can match
			// the prefix. A value starting with "PROG REC N" is treated as absent.
			String CF10 = "";
			if(S(codice).length() > 9)
				CF10 = S(codice).substring(0, 10);

			if(CF10.equals("PROG REC N"))
				isAssente = true;
		}

		// Controllo la correttezza del CF
		if(!isAssente) isErrato = !Util.controlloCFlegacy(S(codice));


		// Se l'utente non ha valorizzato il CF, emetto un blocca
		if(isAssente) DIA(16,"1016",restituisciCodiceCampo("XX"+codice),"");

		// Se l'utente ha valorizzato il CF, ma risulta errato emetto un blocca per CF errato
		if(isErrato) DIA(16,"1013",restituisciCodiceCampo("XX"+codice),S(codice));

	}

	/**
	 * annoMin is the lowest accepted year, and liquidaComponente passes 2017. For example, ""
	 * gives 5501, "20A7" gives 5502, a year after the current one gives 5503, and "2016" gives
	 * 5504. Only one of these codes fires per call.
	 */
	protected void controlli_Anno_imposta(int annoMin)
	{
		String codice = Anno_imposta;

		boolean isAssente = false;

		// Controllo se l'utente ha valorizzato l'anno d'imposta
		if(S(codice).length() == 0) isAssente = true;


		if(!isAssente)
		{
			String anno = S(codice).trim();

			// The current year is the upper bound, so a declaration can never carry a future year.
			int annoCorrente = Util.valoreInt(Util.getAnnoCorrente());

			if(!Util.isNumericoAssoluto(anno))
			{
				DIA(16,"5502",restituisciCodiceCampo("XX"+codice),S(codice));
			}
			else if(Util.valoreInt(anno) > annoCorrente)
			{
				DIA(16,"5503",restituisciCodiceCampo("XX"+codice),S(codice));
			}
			else if(Util.valoreInt(anno) < annoMin)
			{
				DIA(16,"5504",restituisciCodiceCampo("XX"+codice),S(codice));
			}

		}
		else
		{
			DIA(16,"5501",restituisciCodiceCampo("XX"+codice),"");
		}
	}

	/**
	 * At most one diagnostic fires: 5505 when the VAT number is empty, or 5506 when it fails
	 * controlloPI.
	 */
	protected void controlli_Contribuente()
	{
		String codice = PIVA;

		boolean isPIVAErrato  = false;
		boolean isPIVAAssente = false;

		// Controllo se l'utente ha valorizzato la P.IVA
		if(S(codice).length() == 0) isPIVAAssente = true;


		// Controllo la correttezza della P.IVA
		if(!isPIVAAssente) isPIVAErrato = !Util.controlloPI(S(codice));


		// Se l'utente non ha valorizzato la P.IVA, emetto un blocca
		if(isPIVAAssente) DIA(16,"5505",restituisciCodiceCampo("XX"+codice),"");

		// Se l'utente ha valorizzato la P.IVA, ma risulta errata emetto un blocca
		if(isPIVAErrato) DIA(16,"5506",restituisciCodiceCampo("XX"+codice),S(codice));

	}

	protected void controlli_liquidazioneDiGruppo()
	{
		String codice1 = PIVA_controllante;
		String codice2 = Ultimo_mese;
		String codice3 = Liquidazione_gruppo;

		// Ultimo_mese is valid from 0 to 13, or as 99. For example, 14 raises 5538, while 99
		// passes here and is checked further below.
		Long mese = L(Ultimo_mese);

		if(L(codice1) != 0 && !Util.controlloPI(S(codice1)))
			DIA(16,"5506",restituisciCodiceCampo("XX"+codice1),S(codice1));
		if((mese<0 || mese>13) && mese!=99)
			DIA(16,"5538",restituisciCodiceCampo("XX"+codice2),S(codice2));

		// A 16-character CF cannot carry group data: each populated group field raises its own
		// 5524.
		if(S(CF).length()==16 && (L(codice1) != 0 || L(codice2)>0 || S(codice3).equals("1")))
		{
			if(L(codice1) != 0) DIA(16,"5524",restituisciCodiceCampo("XX"+codice1),"");
			if(L(codice2) >0)   DIA(16,"5524",restituisciCodiceCampo("XX"+codice2),"");
			if(S(codice3).equals("1"))    DIA(16,"5524",restituisciCodiceCampo("XX"+codice3),"");
		}

		// A controlling VAT number together with Liquidazione_gruppo "1" raises 5525.
		if(L(codice1) != 0 && S(codice3).equals("1"))
			DIA(16,"5525",restituisciCodiceCampo("XX"+codice1),"");

		// With both a controlling VAT number and a month, the month must not contradict the
		// period. For example, first-quarter or January–March data with month 12 raises 5526.
		if(L(codice1)>0 && L(codice2)>0)
		{
			if((periodo.hasTrimestre1 || (periodo.hasGennaio || periodo.hasFebbraio || periodo.hasMarzo)) && mese==12)
				DIA(16,"5526",restituisciCodiceCampo("XX"+codice1),"");

			if((periodo.hasTrimestre2 || (periodo.hasAprile || periodo.hasMaggio || periodo.hasGiugno)) && mese==3)
				DIA(16,"5527",restituisciCodiceCampo("XX"+codice1),"");

			if((periodo.hasTrimestre3 || (periodo.hasLuglio || periodo.hasAgosto || periodo.hasSettembre)) && mese==6)
				DIA(16,"5528",restituisciCodiceCampo("XX"+codice1),"");

			if((periodo.hasTrimestre4 || periodo.hasTrimestre5 || (periodo.hasOttobre || periodo.hasNovembre || periodo.hasDicembre)) && mese==9)
				DIA(16,"5529",restituisciCodiceCampo("XX"+codice1),"");
		}

		if(L(codice2)>0)
		{
			// Month 99 requires a controlling VAT number, and the period must include the fourth
			// or fifth quarter or December.
			if(mese==99)
			{
				if(S(codice1).trim().length()==0)
					DIA(16,"5530",restituisciCodiceCampo("XX"+codice2),"");
				if(!periodo.hasTrimestre4 && !periodo.hasTrimestre5 && !periodo.hasDicembre)
					DIA(16,"5531",restituisciCodiceCampo("XX"+codice2),"");
			}

			// Month 13 requires the controlling VAT number to equal PIVA exactly, and
			// CF_soc_dichiarante to be non-zero.
			if(mese==13)
			{
				if(!S(codice1).equals(S(PIVA)))
					DIA(16,"5532",restituisciCodiceCampo("XX"+codice2),"");
				if(L(CF_soc_dichiarante)==0)
					DIA(16,"5533",restituisciCodiceCampo("XX"+codice2),"");
			}

			// For ordinary months the severity comes from codConferma. For example, first-quarter
			// data accepts 1, 2, 12 and 13, while month 7 raises 5534.
			if(mese!=99)
			{
				if((periodo.hasTrimestre1 || (periodo.hasGennaio || periodo.hasFebbraio || periodo.hasMarzo)) && (mese!=1 && mese!=2 && mese!=12) && mese!=13)
					DIA(codConferma(),"5534",restituisciCodiceCampo("XX"+codice2),S(codice2));

				if((periodo.hasTrimestre2 || (periodo.hasAprile || periodo.hasMaggio || periodo.hasGiugno)) && (mese!=3 && mese!=4 && mese!=5) && mese!=13)
					DIA(codConferma(),"5535",restituisciCodiceCampo("XX"+codice2),S(codice2));

				if((periodo.hasTrimestre3 || (periodo.hasLuglio || periodo.hasAgosto || periodo.hasSettembre)) && (mese!=6 && mese!=7 && mese!=8) && mese!=13)
					DIA(codConferma(),"5536",restituisciCodiceCampo("XX"+codice2),S(codice2));

				if((periodo.hasTrimestre4 || periodo.hasTrimestre5 || (periodo.hasOttobre || periodo.hasNovembre || periodo.hasDicembre)) && (mese!=9 && mese!=10 && mese!=11) && mese!=13)
					DIA(codConferma(),"5537",restituisciCodiceCampo("XX"+codice2),S(codice2));
			}

		}
	}

	/**
	 * Checks the declarant's code, role and company code, both alone and against one another.
	 * Several 5539 diagnostics can fire together.
	 */
	protected void controlli_Dichiarante()
	{
		String codice1 = CF_dichiarante;
		String codice2 = Cod_carica_dichiarante;
		String codice3 = CF_soc_dichiarante;

		if(S(codice1).length() != 0 && !Util.controlloCFlegacy(S(codice1)))
			DIA(16,"1013",restituisciCodiceCampo("XX"+codice1),S(codice1));

		if(L(codice3) > 0 && !Util.controlloPI(S(codice3)))
			DIA(16,"5506",restituisciCodiceCampo("XX"+codice3),S(codice3));

		if(S(codice2).length()!=0)
		{
			// Role values are read as numbers. Accepted values are 0–9 and 11–15, so 10 or 16
			// raise 5538.
			Long codice = L(codice2);

			// Codici carica ammessi: 0-9 e 11-15
			if((codice < 0 || codice > 9) && (codice < 11 || codice > 15))
				DIA(16,"5538",restituisciCodiceCampo("XX"+codice2),S(codice2));
		}

		// When CF passes the VAT-number check, a declarant code is required.
		if(S(codice1).length() == 0 && Util.controlloPI(S(CF)))
			DIA(16,"5539",restituisciCodiceCampo("XX"+codice1),"");

		if(S(codice1).length() != 0 && L(codice2) == 0)
			DIA(16,"5539",restituisciCodiceCampo("XX"+codice2),"");

		if(S(codice1).length() == 0 && L(codice2) > 0 )
			DIA(16,"5539",restituisciCodiceCampo("XX"+codice1),"");

		// Role 9 requires a company code in CF_soc_dichiarante.
		if(L(codice3) == 0 && L(codice2) == 9)
			DIA(16,"5539",restituisciCodiceCampo("XX"+codice3),"");

	}

	/**
	 * The intermediary values from the model are never null, so length() is safe to call on them.
	 * When either value is set, both must match the declared fields exactly.
	 */
	protected void controlli_intestazione() {
		String codiceFiscaleDichiarante = modello.getIntCodiceFiscaleDichiarante();
		String codiceCarica = modello.getIntCodiceCarica();

		if(codiceFiscaleDichiarante.length()>0 && codiceCarica.length()==0) {
			DIA(16, "5559", "", "");
		}

		if(codiceFiscaleDichiarante.length()==0 && codiceCarica.length()>0) {
			DIA(16, "5560", "", "");
		}

		if(codiceFiscaleDichiarante.length()>0 && !Util.controlloCFlegacy(codiceFiscaleDichiarante)) {
			DIA(16, "5566", "", codiceFiscaleDichiarante);
		}

		// Skipped when both values are blank. Otherwise each value is compared with the trimmed
		// declared field, and each mismatch raises its own diagnostic.
		if((codiceFiscaleDichiarante+codiceCarica).trim().length()>0) {
			if(!codiceFiscaleDichiarante.equals(S(CF_dichiarante))) {
				DIA(16, "5561", restituisciCodiceCampo("XX"+CF_dichiarante), "");
			}
			if(!codiceCarica.equals(S(Cod_carica_dichiarante))) {
				DIA(16, "5562", restituisciCodiceCampo("XX"+Cod_carica_dichiarante), "");
			}
		}
	}

	/**
	 * Severity for the month-against-period diagnostics: 16 in assistance, 8 when field B8 is 1,
	 * and 14 otherwise.
	 */
	protected int codConferma() {
		int ret = 16;
		if(d.getInf().ASSISTENZA) {
			ret = 16;
		}
		else if(I("B8")==1) {
			ret = 8;
		}
		else
			ret = 14;
		return ret;
	}
}
