/*
 * Specialises the 2016 RX liquidator for this model. The constructor passes fixed layout
 * parameters to the parent and adjusts whether the form can be added. liquidaComponente either
 * deletes RX or runs the parent, then optionally the web step, then checks the intermediary code
 * B201, the commitment B203 and office box B225, using the flag field MX00000000000001. Carry-over
 * and cross-form checks are delegated to QuadroRXPrepara and QuadroRU.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX {

	protected void controllaRiporti () {
		// Creo un quadro plug-fittizio per passargli i riporti
		Quadro RX = new QuadroRXPrepara (d, doc, "RX");
		RX.liquida ();
	}

	protected void controllaCongruenzeQuadri() {
		if (doc.dich.esisteQuadro ("RU")) {
			// The RU check runs only when the declaration contains RU.
			Quadro RU = new QuadroRU (d, doc, "RU", "UNI", 16);
			RU.liquida ();
		}
	}

	protected void liquidaWeb() {
		inserisciCampo ("B20", "0");
	}
	
	protected void liquidaComponente () {

		// In assistance mode, seized-property code 1 removes RX instead of liquidating it; the
		// checks below still run.
		if (d.getInf ().ASSISTENZA && I (QuadroRN.codiceImmobiliSequestrati) == 1) 
			doc.dich.eliminaQuadro ("RX");
		else super.liquidaComponente ();

		if (AltreCostanti.web) liquidaWeb ();

        //... CODICE FISCALE/PARTITA IVA
        String CF_intermediario = "B201";
        String impegno = "B203";
        String casella_uffici = "B225";
        // For any other intermediary code the MX flag is forced to 0, so B225 becomes 1 only for
        // that code with flag 1.
        if (!S (CF_intermediario).equals ("06363391001")) inserisciCampo ("MX00000000000001", "0");
        if (L ("MX00000000000001") == 1) inserisciCampo (casella_uffici, "1");
        else inserisciCampo (casella_uffici, "0");

		String codice = "MX00000000000001";
		// Outside assistance, the diagnostics point at the field code of B225 instead of the MX
		// flag.
		if (!d.getInf ().ASSISTENZA) codice = restituisciCodiceCampo (casella_uffici);
        // B225 set requires commitment 2 (4139); that code with commitment 2 but B225 unset gives
        // 4141.
        if (L (casella_uffici) == 1 && I (impegno) != 2) DIA (16, "4139", codice, "", "");
        if (S (CF_intermediario).equals ("06363391001") && L (casella_uffici) == 0 && I (impegno) == 2) DIA (16, "4141", codice, "", "");
        if (d.getInf().ASSISTENZA && doc.esisteCampo (CF_intermediario) && I (impegno) == 0)DIA (16, "4142", "RX", "", "");
	}
	
	public QuadroRX (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super (d, doc, quadroDaLiquidare, 38, 51, 54, 57, new int[] {1, 2, 3, 19, 20}, 61, "UNI");

		// Fuori dall'assistenza il quadro e' aggiungibile se esiste il quadro RX oppure se il codice immobili sequestrati vale 0
		if (!d.getInf ().ASSISTENZA && !doc.esisteQuadro (quadro)) isAggiungibile = false;
		// Outside assistance, an absent RX is still addable when the seized-property code is 0.
		if (!d.getInf ().ASSISTENZA && !isAggiungibile && I (QuadroRN.codiceImmobiliSequestrati) == 0) isAggiungibile = true;
	}
}
