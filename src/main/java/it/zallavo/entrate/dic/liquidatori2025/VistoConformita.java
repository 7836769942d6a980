/*
 * Checks the visto di conformità block. The tax codes of the CAF manager, the CAF and the
 * professional, plus the signature, must be filled coherently, and each broken rule raises a DIA
 * diagnostic. Nothing is checked when all four are empty, and a supplier type of 7 or 8 only gets
 * 1397. The shorter constructors pass an empty string for the esonero field code or for the
 * intermediary code.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La classe VistoConformita implementa la sezione visto di conformità
 */

public class VistoConformita extends Sezione {
	
	private String esonero;
	private String CF_resp_CAF;	
	private String CF_CAF; 		
	private String CF_prof; 
	private String firma;	
	private String CF_incaricato = null;	
	boolean banchePoste = false;
	
	public VistoConformita(Trace tar, ContenutoDocumento d,String q, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore, String CF_incaricato) {
		this(tar, d, q, "", CF_resp_CAF, CF_CAF, CF_prof,  firma,tipoFornitore,CF_incaricato);
	}
	
	/**
	 * Without the intermediary's tax code field (the 2019 Redditi call form): the professional is
	 * not compared with an intermediary.
	 */
	public VistoConformita(Trace tar, ContenutoDocumento d,String q,String esonero, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma,int tipoFornitore) {
		this(tar, d, q, esonero, CF_resp_CAF, CF_CAF, CF_prof, firma, tipoFornitore, "");
	}

	public VistoConformita(Trace tar, ContenutoDocumento d,String q,String esonero, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma,int tipoFornitore,String CF_incaricato) {
		super(tar, d, q);
		this.esonero = esonero;
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;	
		this.CF_incaricato = CF_incaricato;		
		if(tipoFornitore == 7 || tipoFornitore==8) banchePoste = true;
	}

	@Override
	protected void liquidaComponente() {
		String codice = esonero;
		int codiceesonero = 0;

		// esonero must not be null, since equals is called on it before S.
		if((!codice.equals("")) && S(codice).equals("1")) codiceesonero = 1;

		if(        (S(CF_resp_CAF)).equals("")
				&& L(CF_CAF) == 0
				&& (S(CF_prof)).equals("")
				&& L(firma) == 0)
			return;
		
		if(banchePoste) {
			DIA(16,"1397","XXB", "");
			return;
		}
			
			codice = CF_resp_CAF;
			// A CAF code without the manager's code gives 1016; otherwise, a manager code made
			// only of digits gives 1013.
			if(L(CF_CAF) != 0 && (S(codice)).length()==0) {
				DIA(16,"1016",restituisciCodiceCampo("XX" + codice),"");
			} else if (Util.isNumericoAssoluto((S(codice)))) {
				DIA(16,"1013",restituisciCodiceCampo("XX" + codice), S(codice));
			}
			
			codice = firma;
			// If there is a signature but neither the manager's nor the professional's code, 1016
			// is raised on the manager's field.
			if(L(codice)==0) {
				DIA(16,"1339",restituisciCodiceCampo("XX" + codice), "");
			} else if ((S(CF_resp_CAF)).length() ==0 && (S(CF_prof)).length() ==0) {
				DIA(16,"1016",restituisciCodiceCampo("XX" + CF_resp_CAF), "");
			}

			codice = CF_CAF;
			if ((S(CF_resp_CAF)).length() !=0 && L(codice)==0){
				DIA(16,"1016",restituisciCodiceCampo("XX" + codice), "");
			}

			codice = CF_prof;
			// The professional's code cannot sit alongside CAF data: together with the manager's
			// code or the CAF code it gives 1365.
			if(((S(CF_resp_CAF)).length()!=0 || L(CF_CAF)!=0) && (S(codice)).length()!=0) {
				DIA(16,"1365",restituisciCodiceCampo("XX" + codice), "");
			}
	
			if ((S(codice)).length() !=0 && Util.isNumericoAssoluto((S(codice)))) {
				DIA(16,"1013",restituisciCodiceCampo("XX" + codice),S(codice));
			}
			
			// se CF_prof è valorizzato e il CF dell'incaricato è di persona fisica,
			// quest'ultimo deve coincidere con quello del professionista
			codice = CF_prof;
			// Checked only when both codes are present. The comparison ignores case, and an
			// intermediary that is not a natural person is never compared.
			if((S(CF_prof)).length() > 0 && (S(CF_incaricato)).length() > 0 && Util.isCFPFlegacy(S(CF_incaricato)) && (!(S(CF_incaricato)).equalsIgnoreCase(S(CF_prof))) )
				DIA(4,"1874",restituisciCodiceCampo("XX" + codice), S(codice));
	}
}
