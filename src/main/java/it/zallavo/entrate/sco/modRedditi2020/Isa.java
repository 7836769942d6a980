/*
 * Runs the ISA consistency checks on a return. The constructor stores the field codes of the ISA
 * box, the two confirmation boxes and the exemption box, reshaping the confirmation codes under
 * ASSISTENZA, and copies quadro-presence flags from the ColloquioIsa result. liquidaComponente
 * scans quadri RE, RF and RG for activity codes listed in the year's ISA resource, raising
 * 3301/3303/3304/3305 and recording which quadri were flagged. It then checks each confirmation
 * box against those flags (3300) and finally the exemption box (3031). The level and code choice
 * read the static MainRedditi.softwareIsa.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlli Rigo Isa
 */
public class Isa extends Sezione {
	
	String codice_eventi_eccezionali;	//Non utilizzato
	
	String casellaIsa;
	String confermaAutonomo;
	String confermaImpresa;
	String casellaEsonero;
   
	int softwareIsa;
	boolean esisteQuadroRE = false;
	boolean esisteQuadroRF = false;
	boolean esisteQuadroRG = false;
	boolean esisteQuadroREeCodAtt_821909_o_829991 = false;
	
	
	public Isa(Trace d, ContenutoDocumento doc, String casellaIsa, String confermaAutonomo, String confermaImpresa, 
			   ColloquioIsa result, int softwareSettore, String codice_eventi_eccezionali, String casellaEsonero) {
		super(d, doc, "", 1);
		
		this.codice_eventi_eccezionali = codice_eventi_eccezionali;	//non utilizzato
		this.casellaIsa = casellaIsa;
		this.casellaEsonero = casellaEsonero;

		this.confermaAutonomo = confermaAutonomo;
		this.confermaImpresa = confermaImpresa;
		
		if(d.getInf().ASSISTENZA) {
			//il campo conferma e' considerato di lunghezza fissa (che parta da 1 o 2 sia uguale)
			this.confermaAutonomo = "MX"+Util.formNum(6, confermaAutonomo.substring(1, confermaAutonomo.length()))+"00000001";
			this.confermaImpresa = "MX"+Util.formNum(6, confermaImpresa.substring(1, confermaImpresa.length()))+"00000001";
		}
		
		softwareIsa = softwareSettore;
		
		// With a null result all flags stay false, so !esisteQuadroStudi[i] holds and the quadro
		// check no longer depends on casellaIsa.
		if (result!=null){
			esisteQuadroRE = result.esisteQuadroRE();
			esisteQuadroRF = result.esisteQuadroRF();
			esisteQuadroRG = result.esisteQuadroRG();
			esisteQuadroREeCodAtt_821909_o_829991 = result.esisteQuadroREeCodAtt_821909_o_829991();
		}
	}
	
	/**
	 * The 2021 form, which has no exceptional-events box.
	 */
	public Isa(Trace d, ContenutoDocumento doc, String casellaIsa, String confermaAutonomo, String confermaImpresa,
			   ColloquioIsa result, int softwareSettore, String casellaEsonero) {
		this(d, doc, casellaIsa, confermaAutonomo, confermaImpresa, result, softwareSettore, "", casellaEsonero);
	}
	
	protected void liquidaComponente() {
		
		int rcAppo=0;
		// softwareIsa 2 gives 3303 under ASSISTENZA, else 3304; 1 gives 3305; any other value
		// keeps 3301.
		String codice_errore = "3301";
		if (MainRedditi.softwareIsa == 2){
			if (d.getInf().ASSISTENZA) codice_errore = "3303";
			else codice_errore = "3304";
		}else if(MainRedditi.softwareIsa == 1){
			codice_errore="3305";
		}
		
		String quadri[] = { "RE","RF","RG"};
		// RF and RG share the impresa confirmation box, so both entries read confermaImpresa.
		int conferma[]={I(confermaAutonomo),I(confermaImpresa),I(confermaImpresa)};
		int conferma_calcolato[]={0,0,0};
		boolean esisteQuadroStudi[]={esisteQuadroRE,esisteQuadroRF,esisteQuadroRG};
		
		String esclusione_isa_valore = "";
		for (int i=0 ; i<quadri.length ; i++ ){
			
			quadro=quadri[i];
			// Reset for each quadro: 16 unless that quadro's confirmation is 1 and softwareIsa is
			// 0, which gives 4.
			rcAppo = 16;
			if (conferma[i]==1 && MainRedditi.softwareIsa == 0) {
				rcAppo = 4;
			}
			
			String codice_attivita=quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
			String esclusione_isa=quadro+Util.formNum(3, primaRiga)+"002"+"00000001";
			// Under ASSISTENZA the value passed to DIA stays the empty string.
			if(!d.getInf().ASSISTENZA) esclusione_isa_valore = S(esclusione_isa);
			
			// Exclusion values 7 and 14 are treated like 0 in the check below.
			boolean non_sisma = (L(esclusione_isa)==7
								||L(esclusione_isa)==14);
			
			// CONTROLLO 3301/3303/3304/3305
			if (doc.esisteCampo(codice_attivita)
				&& isCodiceAttivitaIsa(S(codice_attivita))
				&&(L(esclusione_isa)==0 
					||non_sisma
				   )
				&& (I(casellaIsa)==0||!esisteQuadroStudi[i])){
				DIA(rcAppo,codice_errore,esclusione_isa,esclusione_isa_valore);
				conferma_calcolato[i]=1;
			}
		}
		
		int conferma_autonomo_calcolato=conferma_calcolato[0];
		int conferma_impresa_calcolato=0;
		// A flag on either RF or RG makes the impresa confirmation expected.
		if (conferma_calcolato[1]==1 || conferma_calcolato[2]==1){
			conferma_impresa_calcolato=1;
		}
		
		String codice=confermaAutonomo;
		String codiceDiagn = codice;
		// Outside ASSISTENZA the code shown in the diagnostic goes through restituisciCodiceCampo.
		if(!d.getInf().ASSISTENZA) codiceDiagn = restituisciCodiceCampo(codice);
		//non si applica al modello RSC
		if (!d.getInf().getNomeModello().equals("RSC") 
			&& I(codice)==1 && conferma_autonomo_calcolato==0) {
			// 3300 fires when the box says 1 but no quadro was flagged; the impresa check below
			// has no RSC exclusion.
			DIA(d.getInf().BLOCCANTE_NO_BP,"3300",codiceDiagn,S(codice),conferma_autonomo_calcolato);
		}
		
		codice=confermaImpresa;
		codiceDiagn = codice;
		if(!d.getInf().ASSISTENZA) codiceDiagn = restituisciCodiceCampo(codice);
		if (I(codice)==1 && conferma_impresa_calcolato==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"3300",codiceDiagn,S(codice),conferma_impresa_calcolato);
		}
		
		// CONTROLLO 3031
		codice = casellaEsonero;
		// Fires when the exemption box is "1" and B15 is 0, the first-row exclusion of RF or RG is
		// 7 or 14, or the RE activity-code flag is set.
		if (S(codice).equals("1")
			&& (I("B15")==0 || L("RF00100200000001")==7
												||L("RF00100200000001")==14
												||L("RG00100200000001")==7 
												||L("RG00100200000001")==14 
												||this.esisteQuadroREeCodAtt_821909_o_829991)) {
			DIA(16,"3031",restituisciCodiceCampo("XX"+codice),S(codice));      
		}
	
	}
	
	protected boolean isCodiceAttivitaIsa(String codiceAttivita) {
		// Builds the resource name from ANNO_CORRENTE on every call; the short-circuit && calls
		// this only when the activity field exists.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R"+d.getInf().ANNO_CORRENTE+"_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}
	
}
