/*
 * Computes a section's production value as the signed sum of its production components, after the
 * base section processing runs. The total is written to the field for the section's last row, then
 * read back and checked against the computed sum.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneProduzione extends Sezione implements CostantiIRAP {


	protected String modulo;

	public String getCodiceValoreProduzione() {
		// The field code is quadro, then ultimaRiga zero-padded to three digits, then column
		// "001", then the module; for example quadro "IC", ultimaRiga 10 and module "00000001"
		// give "IC01000100000001".
		return quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;
	}

	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.d = d;
		this.modulo = modulo;
	}

	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga) {
		// Without a module argument, the first module is used.
		this(d, doc, quadro, primaRiga, ultimaRiga, "00000001");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.dic.liquidatori.v4.Sezione#liquidaComponente()
	 */
	protected void liquidaComponente() {

		super.liquidaComponente();

		long valoreProdCalcolato = 0;
		long valoreComponente = 0;
		for (int i = 0; i < componenti.size(); i++) {

			try {
				// Components of other types fail this cast and are skipped by the catch below.
				ComponenteProduzione componente = (ComponenteProduzione) componenti
						.elementAt(i);
				valoreComponente = componente.getValore();

				// A positive component adds its value to the total, and any other component
				// subtracts it.
				if (componente.isPositivo()) {
					valoreProdCalcolato += valoreComponente;
				} else {
					valoreProdCalcolato -= valoreComponente;
				}
			} catch (ClassCastException c) {
				// Componente non di tipo ComponenteProduzione
			}
		}

		String codiceValoreProduzione = getCodiceValoreProduzione();
		// The value is inserted before the check below, which reads the field back and reports
		// code "1018" if it differs from the computed sum.
		inserisciCampo(codiceValoreProduzione, valoreProdCalcolato);

		// Controllo del valore della produzione
		if (L(codiceValoreProduzione) != valoreProdCalcolato) {
			// campo valorizzato in maniera errata
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018",
					codiceValoreProduzione, S(codiceValoreProduzione),
					valoreProdCalcolato);
		}
	}
}
