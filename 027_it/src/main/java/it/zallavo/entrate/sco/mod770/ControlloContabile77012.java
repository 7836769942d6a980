/*
 * Validates the signature block of a 770 section. The constructors store the field codes of the
 * applicant (CF, tipo_soggetto, firma) and, in the second variant, the presenter (CF_pres,
 * firma_pres). They call inserisciCampo with "0" on a signature field when its related CF is
 * empty, and they clear isAggiungibile when every stored field is empty. liquidaComponente later
 * checks each group that holds data and reports problems through DIA.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ControlloContabile77012 extends Sezione {

	private String CF;
	private String tipo_soggetto;
	private String firma;
	private String firma_pres;
	private String CF_pres;


public ControlloContabile77012(Trace d, ContenutoDocumento doc, String quadro,String CF,String tipo_soggetto,String firma) {
	super(d, doc, quadro);

	this.CF=CF;
	this.tipo_soggetto=tipo_soggetto;
	this.firma=firma;

	this.firma_pres="";
	this.CF_pres="";

	// This call comes before the addability test that follows, so a section with no CF and no
	// tipo_soggetto still has inserisciCampo called on firma with "0".
	if(S(CF).length()==0 && L(tipo_soggetto)==0){
		inserisciCampo(firma,"0");
	}
	if(S(CF).length()==0 && L(tipo_soggetto)==0 && L(firma)==0){
		isAggiungibile=false;
	}
}


/**
 * In this variant the section is dropped only if the applicant group and the presenter group are
 * both empty.
 */
public ControlloContabile77012(Trace d, ContenutoDocumento doc, String quadro,String CF,String tipo_soggetto,String firma,String CF_pres,String firma_pres) {
	super(d, doc, quadro);

	this.CF=CF;
	this.tipo_soggetto=tipo_soggetto;
	this.firma=firma;

	this.CF_pres=CF_pres;
	this.firma_pres=firma_pres;

	if(S(CF).length()==0 && L(tipo_soggetto)==0){
		inserisciCampo(firma,"0");
	}

	// The presenter signature gets "0" whenever CF_pres is empty, whatever the applicant fields
	// hold.
	if(S(CF_pres).length()==0){
		inserisciCampo(firma_pres,"0");
	}

	if(S(CF).length()==0 && L(tipo_soggetto)==0 && L(firma)==0 && S(CF_pres).length()==0 && L(firma_pres)==0){
		isAggiungibile=false;
	}
}

protected void liquidaComponente() {
	String codice;

	// If all three applicant fields are empty, no diagnostic is raised for the applicant group.
	if(S(CF).length()!=0 || L(tipo_soggetto)!=0 || L(firma)!=0){
		// CF richiedente
		codice=CF;
		// An empty CF raises 1014 at level BLOCCANTE_NO_BP. A CF of any length other than 16, for
		// example 11, raises only 1312 at level CONFERMA, with the CF as detail.
		if(S(codice).length()==0){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1014",restituisciCodiceCampo("XX"+codice),"");
		}
		else{
			if(S(codice).length()!=16)
				DIA(d.getInf().CONFERMA,"1312",restituisciCodiceCampo("XX"+codice),S(codice));
		}

		// tipo soggetto
		codice=tipo_soggetto;
		if(L(codice)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");

		// firma
		codice=firma;
		// inserisciCampo is called with "1" before the emptiness test, and the test still uses
		// codice, which holds the firma argument.
		inserisciCampo(firma,"1");
		if(L(codice)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
	}


	// CF presentatore
	if(S(CF_pres).length()!=0 || L(firma_pres)!=0){
		if(S(CF_pres).length()!=0 || L(firma_pres)!=0){
			codice=CF_pres;
			if(S(codice).length()==0){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1014",restituisciCodiceCampo("XX"+codice),"");
			}
			else{
				if(S(codice).length()!=16)
					DIA(d.getInf().CONFERMA,"1312",restituisciCodiceCampo("XX"+codice),S(codice));
			}
		}

		if(S(CF_pres).length()!=0 || L(firma_pres)!=0){
			codice=firma_pres;
			inserisciCampo(firma_pres,"1");
			if(L(codice)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
		}
	}


}
}
