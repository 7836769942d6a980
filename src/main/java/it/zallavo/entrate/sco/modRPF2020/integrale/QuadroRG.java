/*
 * Builds the RG section the same way the RF section is built, and adds an inventory row. The
 * constructor registers seven children through aggiungi, in call order. The last two of these are
 * the withholding row 37 and the inventory row 38, which sit before the exemption section.
 * preliquidaComponente writes 0 into six RG fields. liquidaComponente runs only under the
 * ASSISTENZA flag of d.getInf(). It scans the code and amount pairs of row 22, and the result
 * decides how field MG03600100000001 is checked against its R-prefixed counterpart.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaRitenute;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.RigaRimanenze;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * QuadroRG
 * Reddito di impresa in contabilità semplificata
 * in forma integrale
 *
 */
public class QuadroRG extends Quadro
{
	//--------------------------------------------------------------------------------------
	// funzioni di preliquidazione e liquidazione
	//--------------------------------------------------------------------------------------
	/**
	 * Preliquidazione
	 */		
	@Override
	protected void preliquidaComponente()
	{
		// These six fields receive 0 from the preliquidation step. The constructor has already set
		// the children and the section prefix by the time this method is reached.
		inserisciCampo( "RG01200100000001", 0D );
		inserisciCampo( "RG02400100000001", 0D );
		inserisciCampo( "RG02500100000001", 0D );
		inserisciCampo( "RG02800200000001", 0D );		
		inserisciCampo( "RG03100100000001", 0D );
		inserisciCampo( "RG03400200000001", 0D );
	}
	
	/**
	 * Liquidazione
	 */						
	@Override
	protected void liquidaComponente()
	{ 
		//----------------------------
		//	verifico nell assistenza se devo gestire la ri-determinazione acconti
		//----------------------------
		if( d.getInf().ASSISTENZA )
		{
			boolean rideterminazioneAcconti = false;						
			// Row 22 alternates code and amount columns. Each odd column holds a code and the next
			// even column holds its amount.
			int nRiga = 22;
						
			int nColonna_totale = 65;
						
			// Integer division gives 65 / 2 = 32 passes. Pass i = 0 pairs columns 1 and 2, and
			// pass i = 31 pairs columns 63 and 64.
			for( int i = 0; i < ( nColonna_totale / 2); i++ )
			{
				// The codes are built on the inherited quadro prefix rather than on a literal, so
				// they follow whatever prefix the superclass stores, which is "RG" from the
				// constructor.
				String codice = quadro + Util.formNum( 3 ,nRiga ) + Util.formNum(3, (2*i+1) ) + "00000001";
				String importo = quadro + Util.formNum( 3 ,nRiga ) + Util.formNum( 3 , ( 2 * i + 2 ) ) + "00000001";
						
				// Four code values count here, against five in RF. A pair sets the flag only when
				// its code is one of them and its amount is above zero. Once the flag is set,
				// later pairs cannot clear it.
				if( ( ( this.L( codice ) == 21 ) || ( this.L( codice ) == 27 ) || ( this.L( codice ) == 28 ) ||
						 ( this.L( codice ) == 29 ) ) && ( this.L( importo ) > 0 ) )
				{
					rideterminazioneAcconti = true;
				}						
			} 
						
			long calcolato = 0;
			String codice = "MG03600100000001";
			// Replacing the first letter turns "MG03600100000001" into "RG03600100000001", which
			// is the comparison source.
			String codice_originario = "R" + codice.substring(1);
									
			//-----------------------
			//	verifico congruenza su acconti non in ri-determinazione
			//-----------------------
			if(!rideterminazioneAcconti)
			{
				// Without re-determination, the M field merely being present in the document is
				// enough for DIA to be called with code 4972.
				if( doc.esisteCampo( codice ) )
					DIA( d.getInf().BLOCCANTE_NO_BP, "4972", codice, S( codice ) );
			}
			else
			{						
				calcolato = L( codice_originario );	

				// With re-determination, the check is for a value below the R value. For example,
				// M = 300 and R = 500 calls DIA with code 4975. Here only the field and its value
				// are passed, and no expected amount.
				if( L( codice ) < calcolato )
					DIA( d.getInf().BLOCCANTE_NO_BP, "4975", codice, S( codice ) );
			}								
		}
	}
			
	/**
	 * Costruttore
	 * @param d Trace del liquidatore
	 * @param doc Documento
	 * @param rcAppo Massima severità dei messaggi
	 */
	public QuadroRG( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcAppo )
	{
		// The superclass takes "RG" as the prefix, and getQuadro() passes that prefix on to every
		// child built below.
		super( d, doc, "RG", quadroDaLiquidare );
		Sezione sez;
		Riga riga;
		//--------------------------------------------------------------------------------------
		//	RG01 
		//			Codice attività economica
		//--------------------------------------------------------------------------------------
		sez = new SezCodAtt( d, doc, this.getQuadro() );
		this.aggiungi( sez );
		//--------------------------------------------------------------------------------------
		//	SezAss 
		//--------------------------------------------------------------------------------------
		sez = new IsaAssistenza( d, doc, this.getQuadro() ,1, "B15", "B180", rcAppo);
		// rcAppo is used only by the assistance section, as its maximum message severity.
		this.aggiungi( sez );
		//--------------------------------------------------------------------------------------
		//	SezI 
		//			Reddito di impresa/lavoro autonomo in contabilità semplificata
		//--------------------------------------------------------------------------------------
		sez = new DeterminazioneReddito_ImpresaSemplificata_PF( d, doc , usaWarning );
		// The income determination section takes usaWarning from the superclass as it stands.
		this.aggiungi( sez );
		//--------------------------------------------------------------------------------------
		//	RG02 
		//		Reddito impresa          
		//--------------------------------------------------------------------------------------
		sez = new RedditoImprenditore( d, doc, this.getQuadro() , 31, 33, "RG026003" ,"B67");
		// The business income section is given its own pair of rows, a reference field "RG026003"
		// and the code "B67". It then builds its fields on this section's prefix.
		this.aggiungi( sez );
		//--------------------------------------------------------------------------------------
		//	RG03 
		//		Ritenute d'acconto         
		//--------------------------------------------------------------------------------------
		riga = new RigaRitenute( d, doc, this.getQuadro() , 37 );
		this.aggiungi( riga );
		//--------------------------------------------------------------------------------------
		//	RG04 
		//		Rimanenze         
		//--------------------------------------------------------------------------------------
		riga = new RigaRimanenze( d, doc, this.getQuadro() , 38 );
		// The inventory row (rows 38) appears only in RG and has no counterpart in RF.
		this.aggiungi( riga );
		//--------------------------------------------------------------------------------------
		//	RG05
		//		Esenzione utili
		//--------------------------------------------------------------------------------------
		SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF( d, doc , this.getQuadro() , 41, "RG04100A", "FC001011", "RG036001", this.getNumMaxMod() );
		this.aggiungi( esenzioneUtili );
	}
}
