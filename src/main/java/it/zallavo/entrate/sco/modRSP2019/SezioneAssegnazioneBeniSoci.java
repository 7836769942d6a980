package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Workflow di liquidazione della sezione: Assegnazione dei beni ai soci
 */
public class SezioneAssegnazioneBeniSoci extends Sezione {
	
	int rc;

	public SezioneAssegnazioneBeniSoci(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro);
		this.rc=rc;
	}

	@Override
	protected void preliquidaComponente() {

		inserisciCampo("RQ082003" + "00000001", 0.0);
		
		inserisciCampo("RQ083003" + "00000001", 0.0);
		
		inserisciCampo("RQ084001" + "00000001", 0.0);

	}

	/**
	 * RQ08200300 = RQ08200100 - RQ08200200 RQ08200300 Op. costante. RQ08300300 =
	 * RQ08300100 - RQ08300200 RQ08300300 Op. costante. RQ08400100 = somma algebrica
	 * (solo importi positivi) di RQ08200300 + RQ08300300 RQ08400300 = ottenuto
	 * moltiplicando RQ08400100 per 8% o per 10,5% ( a scelta) La scelta si
	 * presupponi esercitata solo se RQ08400200 è valorizzato; se RQ08400200 non è
	 * valorizzato si applicherà l'altrnativa, quella cioè dell'8% RQ08500200 =
	 * RQ08500100 * 13%
	 */

	@Override
	protected void liquidaComponente() {
		
		String codice = "RQ082003" + "00000001";
		
		// May go negative; no floor is applied, unlike the total in RQ084001.
		long calcolato = L("RQ082001" + "00000001") - L("RQ082002" + "00000001");
				
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, rc);
		
		codice = "RQ083003" + "00000001";
		calcolato = L("RQ083001" + "00000001") - L("RQ083002" + "00000001");
				
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, rc);
		
		codice = "RQ084001" + "00000001";
		// Only the summed total is floored at zero; the individual terms keep their signs.
		calcolato = Math.max(0,L("RQ082003" + "00000001") + L("RQ083003" + "00000001"));
				
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, rc);
		
		/**
		 * imposta sostitutiva secondo l'8% o l'10,5% a seconda di quanto scelto.
		 */
		double  imposta_sostitutiva=0;
		
		// Any value in RQ084002 selects the 10.5% rate; when it is empty, 8% applies.
		if (doc.dich.esisteCampo("RQ084002" + "00000001")) {
			
			// Left unrounded, unlike RQ085002, which is rounded to whole units.
			imposta_sostitutiva = D("RQ084001" + "00000001") * 0.105d;
		}else {
			imposta_sostitutiva = D("RQ084001" + "00000001") * 0.08d;
		}
		
		codice="RQ084003" + "00000001";
		
		inserisciCampo(codice, imposta_sostitutiva);
		
		controllaMoltiplicazione(codice, imposta_sostitutiva,rc);
		
		codice = "RQ085002" + "00000001";
		// Rounded to whole units, e.g. 1000 * 0.13 gives 130.
		calcolato = Math.round(
				L("RQ085001" + "00000001") * 0.13d
				);
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, rc);

	}

}
