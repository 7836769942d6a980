/*
 * Checks the NS section in three row ranges, bounded by last rows the caller gives and tied to the
 * reference sections RG, RF and RE. In each present row chosen for checking, columns 1 and 2 must
 * appear together; a missing partner is reported with code 1016. If any row of a range is present
 * but the declaration lacks its reference section, code 4526, 4527 or 4528 is reported. The third
 * range passes an empty list, so only its reference-section check applies.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroNS extends Quadro {

	int ultima_riga_sezione_I;
	int ultima_riga_sezione_II;
	int ultima_riga_sezione_III;
	/**
	 * Row numbers inside section I's range whose columns 1 and 2 are checked for pairing; the next
	 * array does the same for section II.
	 */
	int[] righe_da_controllare_sezione_I;
	int[] righe_da_controllare_sezione_II;
	
	
	protected void liquidaComponente() {
//--------------------- Controllo sezione 1-------------------------
		controllaSezione(1,ultima_riga_sezione_I,"RG", righe_da_controllare_sezione_I);

//--------------------- Controllo sezione 2-------------------------
		controllaSezione(ultima_riga_sezione_I+1,ultima_riga_sezione_II,"RF", righe_da_controllare_sezione_II);

//--------------------- Controllo sezione 3-------------------------
		controllaSezione(ultima_riga_sezione_II+1,ultima_riga_sezione_III,"RE", new int[] {});
	}
	

  //---costruttore
    public QuadroNS(ContenutoDocumento doc,String quadroDaLiquidare,int ultima_riga_sezione_I,int[] righe_da_controllare_sezione_I, int ultima_riga_sezione_II,int [] righe_da_controllare_sezione_II, int ultima_riga_sezione_III) {
		super(doc,"NS",quadroDaLiquidare);
	  
	    this.ultima_riga_sezione_I = ultima_riga_sezione_I;
	    this.ultima_riga_sezione_II = ultima_riga_sezione_II;
	    this.ultima_riga_sezione_III = ultima_riga_sezione_III;
	    this.righe_da_controllare_sezione_I = righe_da_controllare_sezione_I;
	    this.righe_da_controllare_sezione_II = righe_da_controllare_sezione_II;
    
    }//costruttore
    
	
	private void controllaSezione(int primaRiga, int ultimaRiga, String quadro_riferimento, int[] righe_da_controllare) {

		// Set by any present row of the range, whether or not that row is in righe_da_controllare.
		boolean esiste_sezione=false;
		
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			String riga=Util.formNum(3,indriga);
			if (doc.dich.esisteQuadroRiga(quadro, riga ) ) {
				esiste_sezione = true;
				//Controllo solo se sono richieste (dal chiamante) quelle righe tra le presenti
				boolean controlla=isRigaDaControllare(indriga,righe_da_controllare);
				if (controlla) {
					//Se c'e' la colonna 2 deve esistere la 1
					String codice = quadro + riga + "001" + "00000001";
					// Example: a row with column 2 but no column 1 gets column 1's code reported,
					// and a row with neither column passes.
					if ( doc.dich.esisteCampo(quadro + riga + "002" + "00000001") && !doc.dich.esisteCampo(codice) ) DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice));
					//Se c'e' la colonna 1 deve esistere la 2
					codice = quadro + riga + "002" + "00000001";
					if ( doc.dich.esisteCampo(quadro + riga + "001" + "00000001") && !doc.dich.esisteCampo(codice) ) DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice));
				}
			}//quadro,riga esistente
		}//righe
		
		String codice;
		// Any reference other than RG or RF maps to 4528, which covers section 3's RE.
		if (quadro_riferimento.equals("RG")) codice="4526";
		else if (quadro_riferimento.equals("RF")) codice="4527";
		else codice="4528";
			
		if ( esiste_sezione && !doc.dich.esisteQuadro(quadro_riferimento)) {
			DIA(Costanti.BLOCCANTE_NO_BP,codice,"NS","");
		}

	}

	
	/**
	 * Linear search for riga in nRighe; an empty array gives false, so no row in that range is
	 * pair-checked.
	 */
	private boolean isRigaDaControllare(int riga,int[] nRighe) {
		boolean trovato=false;
		
		for (int i=0;i < nRighe.length;i++) {
			if (riga==nRighe[i]){
				return true;
			}
		}
		
		return trovato;
	}
}//class
