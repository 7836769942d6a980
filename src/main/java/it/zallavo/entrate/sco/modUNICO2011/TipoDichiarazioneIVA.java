/*
 * Extends the declaration-type check with IVA checks. After the base steps it stores the number of
 * VA modules and replaces a partita IVA of "0" with eleven zeros. It then either checks the VO
 * box, the partita IVA, the module count and the dates, or requires the IVA base box to be 0.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class TipoDichiarazioneIVA extends TipoDichiarazione {

	private String casella_VO;
	private String casella_IVA_base;
	private String data_inizio, data_fine;
	private String data_carica;
	private String codice_carica;
	private String numero_moduli_IVA;
	private String partita_IVA;

	public TipoDichiarazioneIVA(ContenutoDocumento doc, String quadro, String quadri[], 
		int prog_invio, int num_invio, 
		String casella_tipo_dichiarazione, String casella_VO, String casella_IVA_base, String casella_integrativa,
		String partita_IVA, String numero_moduli_IVA) {
		// Passes empty strings for the date and carica codes, which makes the date block below
		// skip because data_inizio equals "".
		this(doc,quadro,quadri,prog_invio,num_invio,casella_tipo_dichiarazione,casella_VO,casella_IVA_base,casella_integrativa, partita_IVA, numero_moduli_IVA,"","", "", "");
	}
		
	

	public TipoDichiarazioneIVA(ContenutoDocumento doc, String quadro, String quadri[], 
		int prog_invio, int num_invio, 
		String casella_tipo_dichiarazione, String casella_VO, String casella_IVA_base, String casella_integrativa,
		String partita_IVA, String numero_moduli_IVA, String data_inizio, String data_fine, String codice_carica, String data_carica) {

		super(doc,quadro,quadri,prog_invio,num_invio,casella_tipo_dichiarazione, casella_integrativa);
		this.casella_VO = casella_VO;
		this.casella_IVA_base =  casella_IVA_base; 
		this.partita_IVA = partita_IVA;
		this.data_inizio = data_inizio;
		this.data_fine = data_fine;
		this.codice_carica = codice_carica;
		this.data_carica = data_carica;
		this.numero_moduli_IVA = numero_moduli_IVA;
	
	}

	@Override
	protected void liquidaComponente() {
		
		// Runs first, so the type box is handled before the checks below read
		// casella_tipo_dichiarazione.
		super.liquidaComponente();
		
		int numMaxModIVA = doc.dich.maxModuliDaQuadro("VA"); 
		
		inserisciCampo(numero_moduli_IVA,Integer.toString(numMaxModIVA));
		
		if(S(partita_IVA).equals("0"))
			inserisciCampo(partita_IVA, "00000000000");

		/*
		 * Se la casella tipo dichiarazione non e' 1 o 2 e non esiste il quadro VA, la casella IVA base deve essere per forza 0
		 */
		
		if( ((L(casella_tipo_dichiarazione)==1 || L(casella_tipo_dichiarazione)==2) || numMaxModIVA > 0)) {
			
			String codice = casella_VO;
			
			if(L(codice)==1 || L(codice)==2)
				DIA(Costanti.BLOCCANTE_NO_BP, "1501", restituisciCodiceCampo("XX" + codice), S(codice));
			
			codice = partita_IVA;

			if(L(codice)==0)
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			
			codice = numero_moduli_IVA;
			
			if(L(codice)==0)
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			
			if(numMaxModIVA > 0 && !data_inizio.equals("")) {
				
				boolean cavallo=false;
				// Both dates must be nonzero. Characters 4 to 7 of each, the same slice parsed for
				// anno_carica, are compared, and each string needs at least eight characters or
				// substring throws.
				if(L(data_inizio)!=0 && L(data_fine)!=0) {
					if(!S(data_inizio).substring(4, 8).equals(S(data_fine).substring(4, 8))) 
						cavallo=true;
				}
				
				int anno_carica=0;
				
				if(L(data_carica)!=0)
					anno_carica=Integer.parseInt(S(data_carica).substring(4, 8));
				
				codice =  casella_tipo_dichiarazione;
				
				// Code 1343 when the slices differ, or when codice_carica is 3 or 4 and
				// anno_carica is positive and below Costanti.ANNO_PRESENTAZIONE.
				if(cavallo || ((L(codice_carica)==3 || L(codice_carica)==4) && anno_carica>0 && anno_carica<Costanti.ANNO_PRESENTAZIONE)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "1343", restituisciCodiceCampo("XX" + codice), S(codice));
				}
			
			}
		
		} else {
			
			String codice = casella_IVA_base;
			if(L(codice)!=0)
				DIA(Costanti.BLOCCANTE_NO_BP, "1503", restituisciCodiceCampo("XX" + codice), S(codice));
		}
		
	}

}
