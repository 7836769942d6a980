/*
 * Builds the RF section as an ordered list of child components and adds one check of its own. The
 * constructor registers six children through aggiungi: the activity code section, the assistance
 * section, income determination, business income, a withholding row and the exemption section.
 * preliquidaComponente writes 0 into six RF fields. liquidaComponente runs only when the
 * ASSISTENZA flag of d.getInf() is set. It scans the code and amount pairs of row 55, and the
 * result decides how field MF10100100000001 is checked against its R-prefixed counterpart.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaRitenute;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *
 * QuadroRF
 * Reddito di impresa in contabilità ordinaria
 * in forma integrale
 *
 */
public class QuadroRF extends Quadro
{
	/**
	 * Costruttore
	 * @param d Trace del liquidatore
	 * @param doc Documento modello dichiarativo
	 * @param rcAppo Massimo severità errori
	 */
	public QuadroRF( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcAppo )
	{
		// The superclass receives the section prefix "RF". getQuadro() is then passed to each
		// child so that they build their field codes on the same prefix.
		super( d, doc, "RF" , quadroDaLiquidare );
		Sezione sez;
		Riga riga;
		
		//--------------------------------------------------------------------------------------
		//	RF01 
		//			Codice attività
		//--------------------------------------------------------------------------------------
		sez = new SezCodAtt( d, doc, this.getQuadro() );
		// aggiungi keeps children in call order, so the activity code section comes first and the
		// exemption section comes last.
		this.aggiungi( sez );
		
		//--------------------------------------------------------------------------------------
		//	SezAss 
		//--------------------------------------------------------------------------------------
		sez = new IsaAssistenza( d, doc, this.getQuadro() ,1, "B15", "B180", rcAppo);
		// rcAppo is handed only to the assistance section, as the highest message severity it
		// should use.
		this.aggiungi( sez );
		
		//--------------------------------------------------------------------------------------
		//	SezI 
		//--------------------------------------------------------------------------------------
		sez = new DeterminazioneReddito_ImpresaOrdinaria_PF( d, doc , usaWarning );
		// usaWarning comes from the superclass and is passed on unchanged.
		this.aggiungi( sez );
		
		//--------------------------------------------------------------------------------------
		//	RF03 
		//		Reddito impresa          
		//--------------------------------------------------------------------------------------
		sez = new RedditoImprenditore( d, doc, this.getQuadro() , 63, 98, "RF058003" ,"B68");
		this.aggiungi( sez );
		//--------------------------------------------------------------------------------------
		//	RF04 
		//		Ritenute d'acconto         
		//--------------------------------------------------------------------------------------
		riga = new RigaRitenute( d, doc, this.getQuadro() , 102 );
		this.aggiungi( riga );
			
		//--------------------------------------------------------------------------------------
		//	RF05
		//		Esenzione utili
		//--------------------------------------------------------------------------------------
		SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF( d, doc , this.getQuadro() , 130, "RF13000A", "FC001011", "RF101001", this.getNumMaxMod() );
		this.aggiungi( esenzioneUtili );
	}
				
	/**
	 * Preliquidazione
	 */
	@Override
	protected void preliquidaComponente()
	{ 	
		// Each field code here and below follows the pattern section prefix, three-digit row,
		// three-digit column and module suffix "00000001".
		inserisciCampo( "RF03200100000001", 0D );		
		inserisciCampo( "RF05600100000001", 0D );
		inserisciCampo( "RF05700100000001", 0D );
		inserisciCampo( "RF06000200000001", 0D );
		inserisciCampo( "RF06300100000001", 0D );
		inserisciCampo( "RF10100100000001", 0D );
	}
	
	/**
	 * Liquidazione moduli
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
			// Row 55 holds alternating columns: each odd column carries a code and the even column
			// after it carries that code's amount.
			int nRiga = 55;
						
			int nColonna_totale = 77;
						
			// Integer division gives 77 / 2 = 38 passes. Pass i = 0 pairs columns 1 and 2, and
			// pass i = 37 pairs columns 75 and 76.
			for( int i = 0; i < ( nColonna_totale / 2 ); i++ )
			{
				String codice = "RF" + Util.formNum( 3 ,nRiga ) + Util.formNum( 3 , ( 2 * i + 1 ) ) + "00000001";
				String importo = "RF" + Util.formNum( 3 ,nRiga ) + Util.formNum( 3 , ( 2 * i + 2 ) ) + "00000001";
						
				// The flag is set by any pair whose code is one of the five listed values and
				// whose amount is above zero. A listed code with a zero amount does not count.
				// Once the flag is set, later pairs cannot clear it.
				if( ( ( this.L( codice ) == 28 ) || ( this.L( codice ) == 55 ) ||
					  ( this.L( codice ) == 56 ) || ( this.L( codice ) == 50 ) ||																						
					  ( this.L( codice ) == 54 ) ) && ( this.L( importo ) > 0 ) )
				{
					rideterminazioneAcconti = true;
				}						
			} 
						
			long calcolato = 0;
			String codice = "MF10100100000001";
			// Replacing the first letter turns "MF10100100000001" into "RF10100100000001", which
			// is the field the M value is compared against.
			String codice_originario = "R" + codice.substring(1);
									
			//-----------------------
			//	verifico congruenza su acconti non in ri-determinazione
			//-----------------------
			if(!rideterminazioneAcconti)
			{
				// Without re-determination, the field only has to be present in the document for
				// DIA to be called with code 4972.
				if(  doc.esisteCampo( codice ) )
					DIA( d.getInf().BLOCCANTE_NO_BP, "4972", codice, S( codice ) );
			}
			else
			{						
				calcolato = L( codice_originario );	

				// With re-determination, the M value may be equal to or higher than the R value.
				// For example, M = 800 and R = 1000 calls DIA with code 4975 and passes 1000 as
				// the expected value.
				if( L( codice ) < calcolato )
					DIA( d.getInf().BLOCCANTE_NO_BP, "4975", codice, S( codice ) , Util.format( calcolato ) );
			}								
		}		
	}
}
