/* mod730.EsitoControllo730 on the 2013 EsitoControllo that M73013 and the v1 DiagnosticoService730 use;
   the mod730 class extends the 2012 one and serves M73012. */
package it.zallavo.entrate.sco.mod730.v1;

import it.zallavo.entrate.sco.common2013.EsitoControllo;

/**
 * questa classe estende l'esito dei controlli perchè effettua dei conteggi specifici
 * relativi alle dichiarazioni congiunte.
 *
 */

public class EsitoControllo730 extends EsitoControllo {
	// conteggi relativi alle sole dichiarazioni congiunte
	//      0 - numero documenti elaborati
	//      1 - numero documenti senza segnalazioni
	//      2 - numero documenti scartati per errori bloccanti
	//      3 - numero documenti scartati per non rispondenza
	//      4 - numero documenti con errori confermati
	//      5 - numero documenti con segnalazioni di anomalia
	//      6 - numero documenti esclusi dall'assistenza
	private int esitoCongiunte[] = new int[7];

	/**
	 * The joint-declaration detail appears beside a line only when its counter is not zero.
	 */
	public String restituisciRiepilogo(){
		// restituisce il riepilogo con le informazioni sulla fornitura
		String stringaDich=""; 
		String stringaScartate="";
		String stringaScartateNoRisp="";
		String stringaNoAssistenza="";
		String stringaConfermate="";
		String stringaSegnalate="";
		String stringaCorrette="";
		String riepilogo;

		// This fragment ends in a space because "di cui" follows directly; the others are followed
		// by a newline.
		if (esitoCongiunte[0]!=0){
			stringaDich=new StringBuilder(" (").append(esitoCongiunte[0]).append(" dichiarazioni congiunte) ").toString();
		}
		if (esitoCongiunte[2]!=0){
			stringaScartate=new StringBuilder(" (")
			.append(esitoCongiunte[2]).append(" dichiarazioni congiunte)")
			.toString();
		}
		if (esitoCongiunte[3]!=0){
			stringaScartateNoRisp =new StringBuilder(" (")
			.append(esitoCongiunte[3])
			.append(" dichiarazioni congiunte)")
			.toString();
		}
		if (esitoCongiunte[6]!=0){
			stringaNoAssistenza =new StringBuilder(" (")
			.append(esitoCongiunte[6])
			.append(" dichiarazioni congiunte)")
			.toString();
		}
		if (esitoCongiunte[4]!=0){
			stringaConfermate=new StringBuilder(" (")
			.append(esitoCongiunte[4])
			.append(" dichiarazioni congiunte)")
			.toString();
		}
		if (esitoCongiunte[5]!=0){
			stringaSegnalate =new StringBuilder(" (")
			.append(esitoCongiunte[5])
			.append(" dichiarazioni congiunte)")
			.toString();
		}
		if (esitoCongiunte[1]!=0){
			stringaCorrette=new StringBuilder(" (")
			.append(esitoCongiunte[1])
			.append(" dichiarazioni congiunte)")
			.toString();
		}
		// The lines follow a different order from the array indexes: 2,3,6,4,5,1.
		riepilogo =  new StringBuilder("Sono stati elaborati ")
		.append(esito[0]) 
		.append(" documenti ") 
		.append(stringaDich)
		.append("di cui:\n") 
		.append("  scartati per errori bloccanti: ") 
		.append(esito[2]) 
		.append(stringaScartate)
		.append("\n") 
		.append("  scartati per non rispondenza : ") 
		.append(esito[3]) 
		.append(stringaScartateNoRisp)
		.append("\n") 
		.append("  esclusi dall'assistenza      : ") 
		.append(esito[6]) 
		.append(stringaNoAssistenza)
		.append("\n") 
		.append("  con errori confermati        : ") 
		.append(esito[4]) 
		.append(stringaConfermate)
		.append("\n") 
		.append("  con segnalazioni di anomalia : ") 
		.append(esito[5]) 
		.append(stringaSegnalate)
		.append("\n") 
		.append("  senza segnalazioni           : ") 
		.append(esito[1]) 
		.append(stringaCorrette)
		.append("\n").toString();

		return riepilogo;
	}

	/**
	 * Aggiorna il contatore dell'esito per tenere traccia dei modelli scartati o generati
	 * e degli stati di errori. In base al valore di <code>rc</code> viene selezionato 
	 * l'opportuno contatore da aggiornare.
	 * @param rc 	valore esito modello contenente il tipo di errore
	 * @param updateCongiunte	true se la dichiarazione e' congiunta
	 */
	public void aggiornaEsito(int rc, boolean updateCongiunte){
		// oltre all'esito generale aggiorna i conteggi delle dichiarazioni congiunte
		super.aggiornaEsito(rc);
		if(updateCongiunte){
			// Every joint declaration is counted as processed, even when rc matches none of the
			// cases below.
			esitoCongiunte[0]++;  
			// Only rc values 0, 4, 8, 12 and 14 and values from 16 up are classified; any other
			// value increases only the processed count.
			if(rc==0){
				esitoCongiunte[1]++;
			}else if(rc==4){
				esitoCongiunte[5]++;
			}else if(rc==8){
				esitoCongiunte[4]++;
			}else if(rc==12){
				esitoCongiunte[6]++;
			}else if(rc==14){
				esitoCongiunte[3]++;
			}else if(rc>=16){
				// Every rc of 16 or more is a discard for blocking errors.
				esitoCongiunte[2]++;
			}
		}
	}


	/**
	 * @return the esitoCongiunte
	 */
	public int[] getEsitoCongiunte() {
		// This returns the internal array itself, so changes made by the caller change the
		// counters.
		return esitoCongiunte;
	}
}
