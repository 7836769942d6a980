package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 *  Classe infra liquidatore che confronta il contenuto della colonna da controllare
 *  con la differenza fra le colonne indicate, secondo il tipo di controllo.
 */
public class LiquidaDifferenzaFraColonne extends LiquidatoreRiga {

	/**
	 * These values match the ones in LiquidatoreRiga; any value not listed falls back to the
	 * equality check.
	 */
	public static final int UGUALE=1;
	public static final int MINORE_UGUALE = 12;
	public static final int MAGGIORE_UGUALE = 13;
	public static final int MINORE=2;
	public static final int MAGGIORE=3;

	double risultato = 0;
	int[] args = null;
	int colonnaDaControllare;
	int tipoControllo = -1;

	/**Costruttore
	 * @param trace il tracciamento
	 * @param doc l'oggetto contenitore del modello
	 * @param tipoControllo il tipo di confronto da eseguire
	 * @param colonnaDaControllare il numero della colonna da confrontare con la differenza
	 * @param args le colonne da sottrarre: la prima è il minuendo, le successive i sottraendi
	 */

	public LiquidaDifferenzaFraColonne(Trace trace, ContenutoDocumento doc, int tipoControllo, int colonnaDaControllare, int... args) {
		super(trace, doc,tipoControllo, colonnaDaControllare, args);
		this.tipoControllo = tipoControllo;
		this.colonnaDaControllare = colonnaDaControllare;
		this.args = args;
	}


	// -------------------
	@Override
	public void liquidaComponente(String quadro, int riga, String modulo) {

		double diff = 0;
		if(args!=null){
			for(int i=0;i<args.length;++i){
				String cod = getCodice(quadro, riga, args[i], modulo);
				// The first column listed is the minuend and the rest are subtracted, e.g. args
				// {5,3,4} gives col5 - col3 - col4. With no args the difference is 0.
				if(i==0){
					diff= D(cod);
				}else{
					diff -= D(cod);
				}
			}
		}


		String codice = getCodice(quadro, riga, colonnaDaControllare, modulo);
		switch (tipoControllo) {
			case UGUALE:
				controllaUguaglianza(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
			case MINORE:
				controllaMinore(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
			case MAGGIORE:
				controllaMaggiore(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
			case MINORE_UGUALE:
				controllaMinoreUguale(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
			case MAGGIORE_UGUALE:
				controllaMaggioreUguale(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
			default:
				controllaUguaglianza(codice,diff, d.getInf().BLOCCANTE_NO_BP);
				break;
		}
	}
}
