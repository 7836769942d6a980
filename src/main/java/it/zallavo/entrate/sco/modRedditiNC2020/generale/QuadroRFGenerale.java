/*
 * Liquidates section RF. The component step runs the activity-code section, the ISA check, the
 * per-module RF050 and RF119 checks with the interest prospect, and then
 * DeterminazioneReddito_ImpresaOrdinaria_ENC. Post-liquidation runs
 * SezioneEsenzioneUtiliPerditeSO. Only the constructor taking usaWarning changes usaWarningGen;
 * the other stores soggettoOperativo and rcAppo.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.SezioneProspettoInteressi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.DeterminazioneReddito_ImpresaOrdinaria_ENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRFGenerale extends it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale {

	private boolean soggettoOperativo = false;
	int rcAppo;

	protected void liquidaCalcolati() {
	}
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
	}
	
	/**
	 * Defaults to true, so objects built by the soggettoOperativo constructor pass true to the
	 * income-determination section.
	 */
	boolean usaWarningGen=true;


	/** Costruttore */
	public QuadroRFGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning){
		super(d,doc,"RF",quadroDaLiquidare);
		this.usaWarningGen = usaWarning;
	}
//______________________________________________________________________________________________________________
	protected void liquidaComponente() {

		
		//LIQUIDA SEZIONE ESERCIZIO CODICI ATTIVITA'
		SezCodAtt sez = new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		

		//VERIFICA ISA ASSISTENZA PER RF
		IsaAssistenza sezIsa = new IsaAssistenza(d,doc,getQuadro(),1,"B15","B180",I("B72")==1,getLivelloErroreIsa(usaWarning));
		// The ISA check receives B72 == 1 as a flag and an error level from getLivelloErroreIsa
		// applied to the inherited usaWarning, not to usaWarningGen.
		sezIsa.liquida();
		
		LiquidazioneGenerale sezPI = null;
		String mod=null;
		for(int m=1; m<=this.getNumMaxMod(); m++) {
			mod=Util.formNum(8,m);
			codiceCampo = "RF050004" + mod;
		// RF050004 and RF050005 must be absent in every module, checked at BLOCCANTE_NO_BP.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF050005" + mod;
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// A new SezioneProspettoInteressi is built for each module m with row 118.
			sezPI = new SezioneProspettoInteressi(d,doc,quadro,m,118);
			sezPI.liquida();
			
			codiceCampo = "RF119005" + mod;
			// RF119005 is checked only when B62 matches the fixed date, and then at CONFERMA
			// level.
			if (data1UgualeAData2(S("B62"),"01/01/2019")){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}
		
		// Runs once after the module loop, with usaWarningGen, the B72 flag and "007".
		Sezione red= new DeterminazioneReddito_ImpresaOrdinaria_ENC(d, doc,usaWarningGen,L("B72") == 1, "007");
		red.liquida();
	}
//**************************************************************************
	public void postliquida() {
		
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d,doc,getQuadro(),130,"RF13000A","FC001011","RF065001",getNumMaxMod());
		esenzioneUtili.liquida();
		}

	
//**************************************************************************
	/** Costruttore */
	public QuadroRFGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare, boolean soggettoOperativo,int rcAppo){

		super(d,doc,"RF",quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo=rcAppo;

	}
}
