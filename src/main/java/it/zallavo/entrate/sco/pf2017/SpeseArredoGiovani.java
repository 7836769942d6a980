package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseArredoGiovani extends Liquidatore {
	public static final int LIMITE_SPESE = 16000;

	public static final int COL_CASELLA = 1;
	public static final int COL_RATA = 2;
	public static final int COL_SPESA = 3;

	// quadro da processare
	private String quadro;
	// riga da processare
	private int riga;
	// età del contribuente
	private int etaContribuente;
	
	private boolean isRedditi;
	
	public SpeseArredoGiovani(Trace d, ContenutoDocumento doc, String quadro, int riga, int etaContribuente) {
		super(d, doc);
		this.quadro = quadro;
		this.riga = riga;
		this.etaContribuente = etaContribuente;
		this.isRedditi = quadro.equals("RP");
	}

	@Override
	protected void liquidaComponente() {
		String rigaSpeseArredo = Util.formNum(3, riga);

		if (doc.esisteQuadroRiga(quadro, rigaSpeseArredo)) {
			// Caselle di input
			String codiceConiugeMinore35Anni = quadro + rigaSpeseArredo + Util.formNum(3, COL_CASELLA) + "00000001";
			String codiceRata = quadro + rigaSpeseArredo + Util.formNum(3, COL_RATA) + "00000001";
			String codiceSpesa = quadro + rigaSpeseArredo + Util.formNum(3, COL_SPESA) + "00000001";

			long importoSpesa = L(codiceSpesa);

			// Oltre i 35 anni va indicata la casella del coniuge minore di 35 anni.
			if (etaContribuente > 35 && !doc.esisteCampo(codiceConiugeMinore35Anni)) {
				DIA(d.getInf().CONFERMA, "1859", codiceConiugeMinore35Anni, "", "");
			}

			// Controllo presenza della rata e limite della spesa
			if(importoSpesa > 0) {
				if(!doc.esisteCampo(codiceRata)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRata, "", "");
				}
				
				if(importoSpesa > LIMITE_SPESE) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), (long) LIMITE_SPESE);
				}
			}
			
			// Calcolo la rata in relazione alla spesa sostenuta.
			if(isRedditi) {
				// Output la rata...
				String codice = quadro + rigaSpeseArredo + "004" + "00000001";
				// The rate is one tenth of the spesa; it is computed only for quadro RP, and even
				// a spesa above the limit still gets its tenth computed.
				double calcolato = D(codiceSpesa) / 10;
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			}
		}
	}
}
