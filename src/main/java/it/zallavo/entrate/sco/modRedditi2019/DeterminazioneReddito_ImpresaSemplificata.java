/*
 * Checks and recomputes the RG income rows for the simplified-accounting business section, one
 * module at a time. Each module first runs the revenue checks (fixed ones plus the abstract
 * controlloRicavi), then corrispettivi and, on module 1 only, plusvalenze and sopravvenienze. It
 * then rebuilds the positive total in row 12, the negative total in row 24 and the result in row
 * 25. The codes recorded by the row-10 and row-22 liquidators are compared with each other, and
 * controlloReddito closes each module. Constructor options pick the revenue column of row 2, the
 * warning behaviour and the social-enterprise flag.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.PlusvalenzeSopravvenienze;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaSemplificata extends Sezione {
	protected String quota_plusvalenze_col1;
	protected String quota_plusvalenze_col2;
	protected String quota_sopravvenienze;


	/**
	 * Column of row 2 used as revenue in the row-12 sum and as the upper bound in
	 * controlloRicaviComuni.
	 */
	protected String colonna_ricavi = "003";

	protected boolean partecipazione_societa_capitali = false;

	/**
	 * Total columns of rows 10 and 22, read back by the row-12 and row-24 sums.
	 */
	protected int colonna_totale_componenti_positivi = 33;
	protected int colonna_totale_componenti_negativi = 37;

	/**
	 * Passed only to the row-10 liquidator. Assistance mode sets return code 4 here whatever its
	 * value.
	 */
	protected boolean usaWarning = true;

	protected boolean isImpresaSociale = false;


    public DeterminazioneReddito_ImpresaSemplificata(Trace d, ContenutoDocumento doc) {
    	super(d, doc, "RG");
    }

	public DeterminazioneReddito_ImpresaSemplificata(Trace d, ContenutoDocumento doc, boolean usaWarning,
			boolean impresaSociale, String colonnaRicavi) {
    	super(d, doc, "RG");
    	this.usaWarning = usaWarning;
    	this.isImpresaSociale = impresaSociale;
    	this.colonna_ricavi = colonnaRicavi;
	}

    @Override
    protected void liquidaComponente() {
		// rcAppo is used only by PlusvalenzeSopravvenienze; every other check names its return
		// code directly.
		int rcAppo = d.getInf().CONFERMA;
		// in assistenza si usa il codice di ritorno 4
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}
		
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);

			controlloRicaviComuni(modulo);

			// If RG004002 exists while RG004001 is zero, blocking diagnostic 1016 is raised on
			// column 1.
			if (doc.dich.esisteCampo("RG"+"004"+"002"+modulo) && L("RG"+"004"+"001"+modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RG"+"004"+"001"+modulo, "", "");
			}

			
			//5 CorrispettiviNonAnnotati
			Sezione sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 5);
			sez.liquida();

			if (m == 1) {
				//6 PlusvalenzeSopravvenienze
				sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RG"+"006"+"001", "RG"+"006"+"002", "RG"+"007"+"001", 
					quota_plusvalenze_col1,	quota_plusvalenze_col2,	quota_sopravvenienze, rcAppo);
				sez.liquida();
			}


			// A row-6 column 1 greater than column 2 raises confirmation diagnostic 1416.
			if (L("RG"+"006"+"001"+modulo) > L("RG"+"006"+"002"+modulo)) {
				DIA(d.getInf().CONFERMA, "1416", "RG"+"006"+"001"+modulo, S("RG"+"006"+"001"+modulo));
			}


			//10 RigaAltriComponenti
			Riga r = new RigaAltriComponenti(d, doc, quadro, 10, m, colonna_totale_componenti_positivi, true, usaWarning);
			r.liquida();
			// Codes recorded by the row-10 liquidator. Whether codes 19 and 20 appear is checked
			// later against codes 33 and 35 of row 22.
			Liquidatore.Calcolati calcolati_aumento = r.getCalcolati();
			boolean esiste19 = calcolati_aumento.containsValue("19");
			boolean esiste20 = calcolati_aumento.containsValue("20");

			//11
			if (L("RG"+"011"+"001"+modulo) > 0 && L("RG"+"000"+"003"+modulo) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3411", "RG"+"011"+"001"+modulo, S("RG"+"011"+"001"+modulo));
			}

			//12 Somma dei componenti positivi
			String codice = "RG"+"012"+"001"+modulo;
			// Row 12 is the sum of the row-2 revenue column, rows 3 to 7 and 11, and the row-10
			// total. For example, 1000 + 200 + 0 + 0 + 300 + 0 + 50 + 0 gives 1550.
			long calcolato = L("RG"+"002"+colonna_ricavi+modulo) +
					L("RG"+"003"+"001"+modulo) + 
					L("RG"+"004"+"002"+modulo)+ 
					L("RG"+"005"+"002"+modulo)+ 
					L("RG"+"006"+"002"+modulo) + 
					L("RG"+"007"+"001"+modulo)+
					L("RG"+"010"+Util.formNum(3, colonna_totale_componenti_positivi)+modulo)+
					L("RG"+"011"+"001"+modulo);
					inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			//13 Colonna 4 colonna 1+2+3
			codice = "RG"+"013"+"004"+modulo;
			calcolato = L("RG"+"013"+"001"+modulo) + 
					L("RG"+"013"+"002"+modulo) + 
					L("RG"+"013"+"003"+modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			//14 SommaColonne
			r = new SommaColonne(d, doc, quadro, 14, m, 4, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			controlloRegimeForfetario(modulo);
			
			//22 RigaAltriComponenti
			r = new RigaAltriComponenti(d, doc, quadro, 22, m, colonna_totale_componenti_negativi, false);
			r.liquida();
			Liquidatore.Calcolati codici_diminuzione = r.getCalcolati();

			boolean esiste33 = codici_diminuzione.containsValue("33");
			boolean esiste35 = codici_diminuzione.containsValue("35");
			
			// Code 33 in row 22 without code 19 in row 10 gives 3413, and 35 without 20 gives
			// 3414. The field code has three blanks in place of the column.
			if (esiste33 && ! esiste19) {
				DIA(d.getInf().CONFERMA, "3413", "RG"+"022"+"   "+modulo, "");
			}
			if (esiste35 && ! esiste20) {
				DIA(d.getInf().CONFERMA, "3414", "RG"+"022"+"   "+modulo, "");
			}
			// Row 23 totals column 5, or column 6 for RSP models. RNC and RSP require column 3 to
			// be absent, and RNC also column 4.
			int colonna_RG23 = 5;
			if (d.getInf().getNomeModello().startsWith("RSP"))
				colonna_RG23 = 6;
			String codCampo;

			if (d.getInf().getNomeModello().startsWith("RNC") || d.getInf().getNomeModello().startsWith("RSP") ) {
				codCampo = "RG"+"023"+"003"+modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			if (d.getInf().getNomeModello().startsWith("RNC")) {
				codCampo = "RG"+"023"+"004"+modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			r = new SommaColonne(d, doc, quadro, 23, m, colonna_RG23, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();

			//24 Somma dei componenti negativi
			codice = "RG"+"024"+"001"+modulo;
			calcolato = L("RG"+"013"+"004"+modulo) + 
					L("RG"+"015"+"001"+modulo) + 
					L("RG"+"016"+"001"+modulo)+ 
					L("RG"+"017"+"001"+modulo)+ 
					L("RG"+"018"+"001"+modulo) + 
					L("RG"+"019"+"001"+modulo)+
					L("RG"+"020"+"001"+modulo)+
					L("RG"+"021"+"003"+modulo)+
					L("RG"+"022"+Util.formNum(3, colonna_totale_componenti_negativi)+modulo)+
					L("RG"+"023"+Util.formNum(3, colonna_RG23)+modulo);
					inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			//25 Colonna1
			codice = "RG"+"025"+"001"+modulo;
			// Row 25 is row 12 minus row 24. For example, 5000 - 3200 gives 1800, and the result
			// is negative when the negative components are larger.
			calcolato = L("RG"+"012"+"001"+modulo) - L("RG"+"024"+"001"+modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			controlloReddito(modulo);
		}
    }
    
    /**
     * Raises 3412 if row-2 column 1, or column 2 when the revenue column is "003", exceeds the
     * revenue column. It then calls the abstract controlloRicavi.
     */
    private void controlloRicaviComuni(String modulo) {
		if (L("RG"+"002"+"001"+modulo) > L("RG"+"00"+"2"+colonna_ricavi+modulo)) {
			DIA(d.getInf().CONFERMA, "3412", "RG"+"002"+"001"+modulo, S("RG"+"002"+"001"+modulo));
		}

		if ((colonna_ricavi.equals("003")) && L("RG"+"002"+"002"+modulo) > L("RG"+"00"+"2"+colonna_ricavi+modulo)) {
			DIA(d.getInf().CONFERMA, "3412", "RG"+"002"+"002"+modulo, S("RG"+"002"+"002"+modulo));
		}

    	controlloRicavi(modulo);
    }

	protected abstract void controlloReddito(String modulo);

	protected abstract void controlloRicavi(String modulo);

	/**
	 * Default does nothing. It is called for each module after the row-14 check.
	 */
	protected void controlloRegimeForfetario(String modulo) {
    	;
	}
}
