package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che gestisce il blocco ALTRI DATI - CONIUGI E CONIUGI PER TUTELA DEL MINORE. 
 * 
 * 
 */
public class AltriDati extends Sezione {

	private String stato_civile;
	private String codice_carica;
	
	/**
	 * Costruttore
	 * @param d : arg_Dizionario
	 * @param doc : contenuto del documento
	 * @param quadro : quadro in esame
	 * @param stato_civile : stringa con i valori dello stato civile
	 * @param codice_carica : codice carica
	 */
	public AltriDati(Trace d, ContenutoDocumento doc,
			String quadro, String stato_civile, String codice_carica) {
		super(d, doc, quadro);
		this.stato_civile = stato_civile;
		this.codice_carica = codice_carica;
	}

	/**
	 * restituisce true se la carica è ammessa per lo stato civile
	 */
	private boolean codiceCaricaAmmesso(int statocivile,int codiceCarica){
		//la prima dimensione della matrice rappresenta lo stato civile
		int [][] casiAmmessi = new int[3][2];

		//coniuge - carica 7 esecutore
		casiAmmessi[0]=new int[]{2,7};
	
		//genitore - carica 5 esercente
		//genitore - carica 11 esecutore
		casiAmmessi[1]=new int[]{2,5,11};
		
		//genitore separato - carica 11 esecutore
		casiAmmessi[2]=new int[]{2,11};
		
		//Limita il controllo alla sola prima fascia degli stati civili 6,7 e 8
		if (statocivile>8)
			statocivile=8;
		
		// States above 8 are capped at 8, so the index is 0, 1 or 2; a state below 6 would give a
		// negative index.
		int indice=statocivile-6;
		
		for (int i=0;i<casiAmmessi[indice].length;i++){
			if (codiceCarica==casiAmmessi[indice][i])
				return true;
		}
		return false;
		
	}
	
	/**
	 * effettua i controlli sulle carica - stato civile
	 */
	protected void liquidaComponente() {


		String codice = this.stato_civile;

		// A zero civil status skips every check below.
		if (L(codice)!=0){

			// Only states 6 and above are checked against the matrix in codiceCaricaAmmesso.
			if ((L(codice)>=6)&&(!codiceCaricaAmmesso(I(codice),I(codice_carica)))){
				DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");
			}

			if ((d.getInf().ASSISTENZA)&&(L(codice)==6)&&(I(codice_carica)==2))
				//('Assistenza: non applicabile la riduzione per carichi di famiglia')
				DIA(16,"4078",restituisciCodiceCampo("XX"+codice),"");

			if ((d.getInf().ASSISTENZA)&&((I(codice_carica)==3)||(I(codice_carica)==4)||(I(codice_carica)==5)||(I(codice_carica)==8)))
				//('Assistenza: non applicabile la riduzione per sparetamento figli a carico')
				DIA(4,"4082",restituisciCodiceCampo("XX"+codice),"");

			if (d.getInf().ASSISTENZA){

				// In assistance mode this emits 4350 for code 2 outside states 6 to 8 and for code
				// 7 outside state 6, beyond the matrix check.
				if ((L(codice_carica)==2)&&(L(codice)!=6)&&(L(codice)!=7)&&(L(codice)!=8)){
					//('Codice carica di coniuge, con stato civile incompatibile[casella 1-2]')
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");

				}

				if ((L(codice_carica)==7)&&(L(codice)!=6)){
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");
				}
			}
		}
	}
}
