package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/** Controlli di quadratura tra righe modello e riga totale del quadro.
 * La quadratura è una semplice sommatoria sulle colonne specificate nei parametri.
 *  
 */
public class TotaliImporti extends Sezione {
	
	/** colonne contenenti importi, il numero della colonna di quadratura è numColonne-1*/
	protected int[] numColonne;
	
	protected boolean esisteConsolidante;
	
	/** in alcuni casi esiste una riga consolidante, che va sommata alla prima riga di ogni modulo con le colonne-1
	 * esempio RT e RX*/
	
	protected	void controlli(String quadro,String riga, String modulo){
		// Column 001 of every detail row must exist, except the consolidating first row, which has
		// no such requirement.
		String codice=quadro+riga+"001"+modulo;
		if(esisteConsolidante && riga.equals(Util.formNum(3, primaRiga))){
			//quadratura inutile
		}else if (!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

	}

	/** @see it.zallavo.entrate.dic.liquidatori.v4.Sezione#liquidaComponente()
	 */
	protected void liquidaComponente(){
		// One running total per entry of numColonne, summed over all modules and over rows
		// primaRiga to ultimaRiga-1.
		long[] totali=new long[numColonne.length];
		
		for (int i=0;i<numColonne.length;i++){
			totali[i]=0;
		}
		// cicla il controllo su tutti i moduli
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++){

			String modulo=Util.formNum(8, indmod);

			//cicla il controllo su tutte le righe
			for(int indriga=primaRiga; indriga<=ultimaRiga-1; indriga++){
				
				String riga=Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					controlli(quadro,riga,modulo);
					for(int i=0;i<numColonne.length;i++){
						String codice;
						
						// On the consolidating first row the amount is read one column to the
						// left, e.g. column 001 instead of 002.
						if ((indriga==primaRiga) && esisteConsolidante){
							codice=quadro+riga+Util.formNum(3, numColonne[i]-1)+modulo;
						}
						else{
							codice=quadro+riga+Util.formNum(3, numColonne[i])+modulo;
						}

						// somma la colonna di ogni riga di ogni modulo
						totali[i]+=L(codice);
					}
				}
			}

		}
		
		// inserisce la somma nella riga di totale del primo modulo, nella colonna precedente
		for(int i=0;i<numColonne.length;i++){
			// Totals go into module 1 of the total row, one column before each listed column: with
			// the default {2}, the field is column 001 of ultimaRiga.
			String codice=quadro+Util.formNum(3, ultimaRiga)+Util.formNum(3, numColonne[i]-1)+"00000001";
			inserisciCampo(codice,totali[i]);
			controllaUguaglianza(codice, totali[i], d.getInf().BLOCCANTE_NO_BP);
		}
	}


	public TotaliImporti(Trace d, ContenutoDocumento doc,String quadro, long numMaxmod,int primaRiga, int ultimaRiga){
		this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, false);
	}
	/**
	 * @param d
	 * @param doc
	 * @param quadro
	 * @param numMaxmod
	 * @param primaRiga
	 * @param ultimaRiga
	 * @param esisteRigoConsolidante se esiste una riga precedente ai righi che va sommata alla prima colonna, come per i quadri RT e RX
	 */
	public TotaliImporti(Trace d, ContenutoDocumento doc,String quadro, long numMaxmod,int primaRiga, int ultimaRiga, boolean esisteRigoConsolidante) {
		// Default layout: a single amount column, column 2.
		this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, new int[]{2},esisteRigoConsolidante);
	}

	public TotaliImporti(Trace d, ContenutoDocumento doc,String quadro, long numMaxmod,int primaRiga, int ultimaRiga,
			int[] nColonne, boolean esisteRigoConsolidante) {
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.numColonne=nColonne;
		this.esisteConsolidante=esisteRigoConsolidante;
	}
	
}
