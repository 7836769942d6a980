/*
 * Checks the annotation codes in the M section for the given subject. For every module, it looks
 * at each of rows 1 to 10 that exists in the document. There, the trimmed column 001 code must be
 * non-blank and exactly three characters long; failures call DIA with code 2681 or 2680.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Controllo codici annotazioni
 *
 */
public class ProspettoAnnotazioni extends ControlloQuadro implements Costanti730 {
	
	/**
	 * Severity that DIA receives for both checks, supplied by the caller rather than fixed here.
	 */
	private int codGrav12;
	/**
	 * 
	 * Costruttore
	 *
	 * @param d
	 * @param doc
	 * @param soggetto
	 * @param codGrav12 
	 */
	public ProspettoAnnotazioni(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12) {
		super(d, doc, Quadro730.QUADROM, soggetto);
		this.codGrav12=codGrav12;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.dic.liquidatori.v4.Liquidatore#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() {
		String modulo = "";
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			modulo = Util.formNum(8, indmod);
			String rigo = "";
			
			for (int rig = 1; rig <= 10; rig++) {
				rigo=Util.formNum(3, rig);
				// Row existence is tested with a key of section, row and module only, so rows
				// absent from the document raise nothing.
				if (S(quadro+rigo+"001"+modulo).trim().length()==0 && doc.dich.esisteQuadroRigaModello(quadro+rigo+modulo))							
					DIA(codGrav12, "2681", quadro+rigo+"001"+modulo, "", "");
				if (S(quadro+rigo+"001"+modulo).trim().length()!=3 && doc.dich.esisteQuadroRigaModello(quadro+rigo+modulo))
					DIA(codGrav12, "2680", quadro+rigo+"001"+modulo, S(quadro+rigo+"001"+modulo), "");
			}
		}
	}
}
