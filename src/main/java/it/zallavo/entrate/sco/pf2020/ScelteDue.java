/*
 * Checks one block of four consecutive B fields starting at primoCampo: partito, firma, no_scelta
 * and anomalia. For example, primoCampo 7 gives B7 to B10. firma is first written from whether
 * partito exists, and every later check reads that value. Each combination of partito, firma and
 * anomalia that is not allowed raises a level-16 diagnostic. A present partito must also be a code
 * in the year's resource.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteDue extends Sezione {
	private String partito,firma,no_scelta,anomalia;
	/**
	 *
	 * @param d
	 * @param doc
	 * @param primoCampo indica che il B dei campi ha valore crescente in modo sequenziale
	 *
	 * no_scelta= B{primoCampo+2}
	 * anomalia = B{primoCampo+3}
	 *
	 */
	public ScelteDue(Trace d,ContenutoDocumento doc, int primoCampo) {
		super(d,doc,"AN", primoCampo);

		partito="B"+String.valueOf(primoCampo);
		firma="B"+String.valueOf(primoCampo+1);// 0|1
		no_scelta="B"+String.valueOf(primoCampo+2);
		anomalia="B"+String.valueOf(primoCampo+3);


	}
	protected void liquidaComponente() {
		if(doc.esisteCampo(partito))
			inserisciCampo(firma, "1");
		else
			inserisciCampo(firma, "0");
		String diagn="1512";
		if (d.getInf().ASSISTENZA) diagn="1511";
		if (!doc.esisteCampo(partito) && !doc.esisteCampo(firma) && L(no_scelta)==0){
			DIA(16,diagn,restituisciCodiceCampo("XX"+no_scelta),"","");
		}
		if (doc.esisteCampo(partito) && L(no_scelta)==1){
			DIA(16,"1513",restituisciCodiceCampo("XX"+no_scelta),"","");
		}
		// A signature without a partito is allowed only with anomalia 1 or 3.
		if ((!doc.esisteCampo(partito)) && L(firma)==1 && I(anomalia)!=3 && I(anomalia)!=1){
			DIA(16,"1516",restituisciCodiceCampo("XX"+firma),"","");
		}
		// A partito with firma 0 is allowed only with anomalia 2.
		if (doc.esisteCampo(partito) && L(firma)==0 && I(anomalia)!=2){
			DIA(16,"1515",restituisciCodiceCampo("XX"+firma),"","");
		}

		if(doc.esisteCampo(partito) && I(anomalia)==1 ) {
			DIA(16,"1019",restituisciCodiceCampo("XX"+anomalia),"","");
		}
		// anno ricavato dal nome del package (pfAAAA)
		String anno=this.getClass().getName().substring(25,29);
		// For it.zallavo.entrate.sco.pf2020.ScelteDue, characters 25 to 28 of the class name are
		// "2020", giving the resource partiti_2020. Renaming the package changes this slice.
		UtilizzaRisorsa ur=new UtilizzaRisorsa("partiti_"+anno);
		if(doc.esisteCampo(partito) && ! ur.esisteCodice(S(partito))) {
			DIA(16,"1012",restituisciCodiceCampo("XX"+partito),"","");
		}
		if ( L(firma)==1 && I(anomalia)==2 ){
			DIA(16,"1019",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		}
		if (doc.esisteCampo(partito) && (I(anomalia)==3 || I(anomalia)==1) ){
			DIA(16,"1019",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		}
		if (!doc.esisteCampo(partito) && L(firma)==0 && ( I(anomalia)==2 || I(anomalia)==3) ){
			DIA(16,"1019",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		}

	}


}
