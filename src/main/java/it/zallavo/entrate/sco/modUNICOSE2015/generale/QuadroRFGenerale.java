/*
 * Liquidates the RF quadro in order: activity code section, study parameters and income
 * determination, followed by checks on row 64 columns 1 to 4 and the derivation of RF065001. Each
 * row 64 column is limited by what row 63 leaves after the earlier columns. How much is deducted
 * depends on whether the subject was flagged operativo at construction.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICOSE2015.DeterminazioneReddito_ImpresaOrdinaria_ENC;

public class QuadroRFGenerale extends LiquidazioneGenerale {
	
	/**
	 * Selects the limits below: when false, row 63 is reduced by the larger of RS057001 and
	 * RF058001; when true, by RF058001 alone for columns 1 and 2 and by neither for column 3.
	 */
	private boolean soggettoOperativo = false;
	/**
	 * Forwarded unchanged as the last argument of ParametriStudiCause.
	 */
	int rcAppo;

	@Override
	protected void preliquidaComponente() 
	{
		inizializzaCampiOutput( getQuadro(), getNumMaxMod() );
	}

	@Override
	protected void liquidaComponente() 
	{		
		double comodo=0;
		
		SezCodAtt sez = new SezCodAtt( d, doc, getQuadro() );
		sez.liquida();
		
		ParametriStudiCause par = new ParametriStudiCause(d, doc, getQuadro(),1,"B15","B16","B180", rcAppo);
		par.liquida();
		
		Sezione red=new DeterminazioneReddito_ImpresaOrdinaria_ENC( d, doc );
		red.liquida();
		
		// With no positive RF063001, any nonzero RF064001 reports 5899.
		String codiceCampo ="RF06400100000001";
		double percentuale = 0.8;
		//B66 - Inizio o fine attività
		if( I( "B66" )==3 ) 
			percentuale=1;
		//controlli per il soggetto non operativo
		
		if( L( "RF06300100000001" )<=0 && L( codiceCampo )!=0 ) 
		{  
			String[] parametriDescErrore = {"RF063001", "RF064001"};
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5899", codiceCampo, S( codiceCampo ),"",d.getInf().getNomeModello(),parametriDescErrore,"1012");
		}
		else {
			
			// The limit is the lesser of 80% of row 63 (100% when B66 is 3) and the reduced row
			// 63; RF063001 = 1000, RS057001 = 300, RF058001 = 100, not operativo, gives 800 and
			// 700, so 700 applies.
			double param1=getValoreSePositivo(Math.round( L( "RF06300100000001" )*percentuale ) );
			double param2=0;
			if(! soggettoOperativo)
				param2=getValoreSePositivo(D( "RF06300100000001" )-Math.max(D( "RS05700100000001" ), D( "RF05800100000001" )) );
			else 
				param2=getValoreSePositivo(D( "RF06300100000001" )-D( "RF05800100000001" ));

			controllaCampoNonSuperioreAlMinoreTra( codiceCampo,param1,param2, d.getInf().CONFERMA );
		}
		
		codiceCampo = "RF06400200000001";
		
		// Columns 2 and 3 report 5333 and 5331 if present when nothing of row 63 is left after the
		// preceding columns.
		if(L( "RF06300100000001" )-L( "RF06400100000001" )<=0) 
		{  
			if (this.doc.dich.esisteCampo(codiceCampo))
				DIA( ((InfUnico)d.getInf()).CONFERMA, "5333", codiceCampo, S( codiceCampo ),"");
		}
		else {
			
			if(! soggettoOperativo) 
				comodo = getValoreSePositivo(L( "RF06300100000001" ) - Math.max(L( "RS05700100000001" ), L( "RF05800100000001" )) - L( "RF06400100000001" ));
			else
				comodo = getValoreSePositivo(L( "RF06300100000001" ) - L( "RF05800100000001" ) - L( "RF06400100000001" ));
			
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);	
		}
		
		codiceCampo = "RF06400300000001";
		
		if( L( "RF06300100000001" )-L( "RF06400100000001" )-L( "RF06400200000001" )<=0) 
		{  
			if (this.doc.dich.esisteCampo(codiceCampo))
				DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5331", codiceCampo, S( codiceCampo ),"");
		}
		else {
			
			if(! soggettoOperativo) 
				comodo = getValoreSePositivo(L( "RF06300100000001" ) - Math.max(L( "RS05700100000001" ), L( "RF05800100000001" )) - L( "RF06400100000001" ) - L( "RF06400200000001" ));
			else
				comodo = getValoreSePositivo(L( "RF06300100000001" ) - L( "RF06400100000001" ) - L( "RF06400200000001" ));
			
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);	
		}

		
		codiceCampo = "RF06400400000001";
		
		comodo = L( "RF06400100000001")+ L( "RF06400200000001")+ L( "RF06400300000001");
		
		if(L( codiceCampo )<comodo)
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5332", codiceCampo, S(codiceCampo),comodo);
		
		codiceCampo = "RF06500100000001";
		
		// RF065001 is row 63 minus the declared row 64 total, passed through getValoreSePositivo,
		// then stored and checked for equality.
		comodo = getValoreSePositivo(L( "RF06300100000001" )-L( "RF06400400000001" ));

		inserisciCampo(codiceCampo, comodo);
		
		controllaUguaglianza(codiceCampo,comodo, d.getInf().BLOCCANTE_NO_BP);
		
	}

	public QuadroRFGenerale( Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo ){

		super(d, doc, "RF", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}

}
