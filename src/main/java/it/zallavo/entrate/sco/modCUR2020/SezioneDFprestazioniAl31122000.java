package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Liquida sezione DF Prestazioni fino al 31/12/2000.
 */
public class SezioneDFprestazioniAl31122000 extends Sezione {
	private String valueCfPerc = null;
	private int codError = 0;
	private String modulo = null;

	/**
	 * codGravError sets the severity of the checks that use codError; the other checks always
	 * report BLOCCANTE_NO_BP whatever it holds.
	 */
	public SezioneDFprestazioniAl31122000(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod) {
		super(d, doc, "DF");
		valueCfPerc = percipiente;
		codError = codGravError;
		modulo = mod;
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		// When codError equals CONFERMA the base message codes are used as they are; otherwise 100
		// is added, so 9076 becomes 9176 while the severity passed to DIA stays codError.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		// integrità indennita di cessazione del rapporto (874)
		if (doc.dich.esisteCampo(quadro, riga, "874", modulo)) {
			if (doc.dich.esisteCampo(quadro, riga, "881", modulo)) {
				DIA(codError, "" + (9076+codMessErr), quadro + riga + "881"+modulo, "", "", "", valueCfPerc);
			}
			if (!doc.dich.esisteCampo(quadro, riga, "876", modulo)
					&& !doc.dich.esisteCampo(quadro, riga, "878", modulo)) {
				DIA(codError, "" + (9077+codMessErr), quadro + riga + "874"+modulo, "", "", "", valueCfPerc);
			}
			// Only a numeric value of exactly 1 in 874 makes A97 mandatory; any other value, or an
			// empty 874, skips this check.
			if (L(quadro + riga + "874"+modulo) == 1 && !doc.dich.esisteCampo(quadro, riga, "A97", modulo)) {
				DIA(codError, "" + (9078+codMessErr), quadro + riga + "A97"+modulo, "", "", "", valueCfPerc);
			}
		}
		// se esiste 876 o 878, deve esistere 875
		if ((doc.dich.esisteCampo(quadro, riga, "876", modulo) || doc.dich.esisteCampo(quadro, riga, "878", modulo)) && 
				!doc.dich.esisteCampo(quadro, riga, "A75", modulo) && 
				!doc.dich.esisteCampo(quadro, riga, "B75", modulo)) {
			// Field 875 counts as present when either its A75 or B75 part exists, and the
			// diagnostic always points at A75.
			DIA(d.getInf().BLOCCANTE_NO_BP, "9079", quadro + riga + "A75"+modulo, "", "", "", valueCfPerc);
		}
		// deve esistere 876 o 878
		if (!doc.dich.esisteCampo(quadro, riga, "878", modulo) && !doc.dich.esisteCampo(quadro, riga, "876", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9080", quadro + riga + "876"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste somme a tassazione separata per l’anno fiscale a cui
		// l’indennità di cessazione del rapporto fa riferimento (876), deve
		// esistere una tra le somme a tassazione ordinaria erogate nel corso
		// del rapporto di lavoro (874) e/o un tra le erogazioni già tassate
		// separatamente in anni precedenti (881)
		if (doc.dich.esisteCampo(quadro, riga, "876", modulo) && !doc.dich.esisteCampo(quadro, riga, "874", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "881", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9081", quadro + riga + "876"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste 877, deve esistere 876
		if (!doc.dich.esisteCampo(quadro, riga, "876", modulo) && doc.dich.esisteCampo(quadro, riga, "877", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9082", quadro + riga + "877"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste 876, che indica l’indennità di cessazione del rapporto a
		// tassazione separata, deve esistere 877
		if (!doc.dich.esisteCampo(quadro, riga, "877", modulo) && doc.dich.esisteCampo(quadro, riga, "876", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9083", quadro + riga + "877"+modulo, "", "", "", valueCfPerc);
		}
		// 3 lista erogazioni
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		// The 878/879 list is checked through SezioneLiquidazioneTFR with base code 9600, so its
		// messages stay in their own code range, apart from the 90xx codes here.
		sez.liquidaErogatoAnniPrecedenti("878", "879", 9600);
		// se 878, deve esistere 874 o 881
		if (doc.dich.esisteCampo(quadro, riga, "878", modulo) && !doc.dich.esisteCampo(quadro, riga, "874", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "881", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9084", quadro + riga + "878"+modulo, "", "", "", valueCfPerc);
		}
		// 6 importi assoggettati in via ordinaria
		// se esiste 876 o 878, deve esistere 880 o 881
		if ((doc.dich.esisteCampo(quadro, riga, "876", modulo) || doc.dich.esisteCampo(quadro, riga, "878", modulo))
				&& !doc.dich.esisteCampo(quadro, riga, "881", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "880", modulo)) {
			// This is one of the few cross-field checks here whose severity follows codError
			// rather than being always blocking.
			DIA(codError, "" + (9087+codMessErr), quadro + riga + "880"+modulo, "", "", "", valueCfPerc);
		}
		// 7 integrità importi gia' tassati separatamente
		// se esiste 881, non deve esistere 874
		if (doc.dich.esisteCampo(quadro, riga, "881", modulo) && doc.dich.esisteCampo(quadro, riga, "874", modulo)) {
			// Rule 9085 forbids 874 and 881 together, yet 9076 above reports the same pair; a form
			// holding both gets two diagnostics.
			DIA(codError, "" + (9085+codMessErr), quadro + riga + "874"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste 881, deve esistere 876 o 878
		if (doc.dich.esisteCampo(quadro, riga, "881", modulo) && !doc.dich.esisteCampo(quadro, riga, "876", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "878", modulo)) {
			DIA(codError, "" + (9086+codMessErr), quadro + riga + "881"+modulo, "", "", "", valueCfPerc);
		}
		// 8 imposte a titolo di acconto
		// 882 ammesso solo se 874 vale 1 e 877 vale D
		boolean is1eD = L(quadro + riga + "874"+modulo) == 1 && S(quadro + riga + "877"+modulo).equals("D");
		if (doc.dich.esisteCampo(quadro, riga, "882", modulo) && !is1eD) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9088", quadro + riga + "882"+modulo, "", "", "", valueCfPerc);
		}
	}

}
