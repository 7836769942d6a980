/*
 * Validates each module of a home-purchase-for-letting row and, in the RP section only, fills in
 * the deduction field. Per module it checks the contract date and the spending cap, and adds up
 * spending and interest. It then checks the combined spending against the same cap and writes a
 * capped amount into the first module's output column.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseAcquistoAbitazioniLocazione extends Riga {

    boolean isUnico = false;

    public SpeseAcquistoAbitazioniLocazione(Trace d, ContenutoDocumento doc, String quadro, int riga) {
	super(d, doc, quadro, riga);
	// isUnico is true only for section "RP", and only then are field 004 written and checked.
	if (quadro.equals("RP")) {
	    isUnico = true;
	}
    }

    @Override
    protected void liquidaComponente() {
	double totaleSpese = 0.0;
	double totaleInteressi = 0.0;
	for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {

	    String modello = Util.formNum(8, m);
	    String codiceDataStipula = quadro + riga + "001" + modello;
	    String codiceSpesa = quadro + riga + "002" + modello;
	    String codiceInteressi = quadro + riga + "003" + modello;

	    // A missing contract date is reported only when the spending field of that module is
	    // filled in, so an empty module raises no error.
	    if (doc.esisteCampo(codiceDataStipula)) {
		String valoreDataStipula = S(codiceDataStipula);
		// The date must fall after the fixed reference date passed as a day-month-year string,
		// otherwise error 1536 is raised.
		if (!Util.isData1MaggioreData2(valoreDataStipula, "12112014")) {
		    DIA(d.getInf().BLOCCANTE_NO_BP, "1536", codiceDataStipula, valoreDataStipula, "");
		}
	    } else if (doc.esisteCampo(codiceSpesa)) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceDataStipula, "", "");
	    }

	    long valoreSpesa = L(codiceSpesa);
	    if (valoreSpesa > 300000L) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, S(codiceSpesa), 300000L);
	    }

	    totaleSpese += valoreSpesa;
	    totaleInteressi += L(codiceInteressi);
	}

	if (totaleSpese > 300000) {
	    DIA(d.getInf().BLOCCANTE_NO_BP, "2037", quadro + riga, "", "");
	}

	if (isUnico) {
	    String codice = quadro + riga + "004" + Util.formNum(8, 1);
	    // For example, spending of 300000 and interest of 1000 give 300000*0.20/8 + 200 = 7700,
	    // which is below the ceiling of 60000+1000 = 61000, so 7700 is inserted.
	    double calcolato = (totaleSpese * 0.20) / 8 + totaleInteressi * 0.20;
	    double calcolato2 = 60000 + totaleInteressi;
	    if (calcolato > calcolato2)
		inserisciCampo(codice, calcolato2);
	    else
		inserisciCampo(codice, calcolato);

	    if (L(codice) > calcolato2) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato2);
	    }
	    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}

    }

}
