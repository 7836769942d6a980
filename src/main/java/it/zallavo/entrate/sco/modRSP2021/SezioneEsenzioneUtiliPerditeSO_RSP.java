/*
 * Checks and recomputes, module by module, the exempt-profit and loss rigo of quadro RF, RG or
 * another quadro. For each module it requires a state code in column 002 when any listed column is
 * filled. It turns a negative sum of columns 003–007 into a positive loss in 008. It caps 010 by
 * the business income of the quadro and derives 011 from 008, 009 and 010. It also checks 012
 * against 011 and rejects a state code already used in an earlier module.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SezioneEsenzioneUtiliPerditeSO_RSP extends Sezione
{
	/**
	 * Level passed to the DIA and controllaUguaglianza calls of this section in place of a fixed
	 * one.
	 */
	int rc;
	
	String riga;
	
	/**
	 * Columns tested by esisteAlmenoUnCampo; if any is filled in a module, column 002 becomes
	 * required.
	 */
	String[] colonneQuadro = {"00A", "00B", "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013"};
	
	public SezioneEsenzioneUtiliPerditeSO_RSP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rc)
	{
		super(d, doc, quadro, Integer.valueOf(doc.dich.maxModuliDaQuadro(quadro)).longValue(), primaRiga);
		this.rc = rc;
		// Computed once and reused in every field code, built as quadro + riga + three-character
		// column + eight-character module.
		riga = getRiga(primaRiga);
	}
	
	@Override
	protected void liquidaComponente()
	{
		String mod = null;
		// Sized numMaxMod+1 so index m matches module m; slot 0 is never written.
		Integer[] statoEstero = new Integer [(int) getNumMaxMod()+1];
		
		double calcolato;
		
		for (int m = 1; m <= getNumMaxMod(); m++) 
		{
			mod = Util.formNum(8, m);

			if (doc.dich.esisteAlmenoUnCampo(quadro,getRiga(primaRiga), colonneQuadro,mod))
			{
				if(!doc.dich.esisteCampo(quadro + riga +"002" + mod))
					DIA(rc, "1016", quadro + riga + "002" + mod, "");
			}

			if (doc.dich.esisteCampo(quadro + riga +"003" + mod) || doc.dich.esisteCampo(quadro + riga + "004" + mod) || doc.dich.esisteCampo(quadro + riga + "005" + mod) || doc.dich.esisteCampo(quadro + riga + "006" + mod) || doc.dich.esisteCampo(quadro + riga + "007" + mod))
			{
				// Example: 003 = 500 and 004 = -1700.6 give -1200.6; Math.round gives -1201 and
				// abs stores 1201 in 008. A sum of zero or more stores 0.
				calcolato = D(quadro + riga + "003" + mod ) + D(quadro + riga + "004" + mod ) + D(quadro + riga + "005" + mod ) + D(quadro + riga + "006" + mod ) + D(quadro + riga + "007" + mod );
				
				if( calcolato < 0 )
					calcolato = Math.abs(Math.round(calcolato));
				else
					calcolato = 0;
				
				inserisciCampo(quadro + riga + "008" + mod, calcolato);
				controllaUguaglianza(quadro + riga + "008" + mod, calcolato, rc);
			}
			
			// Column holding, in its column 001, the business income used to cap 010: rigo 066 for
			// RF and any other quadro, rigo 034 for RG.
			String colonnaRedditoImpresa = "066";
			if("RF".equalsIgnoreCase(quadro)) {
				colonnaRedditoImpresa = "066";
				
				// For RF and RG, columns 009 and 013 must both be zero or both be filled; a
				// missing side raises 5266 on 009 or 5265 on 013 at CONFERMA level.
				if(L(quadro + riga + "009" + mod) == 0 && L(quadro + riga + "013" + mod) > 0) {
					DIA(((InfRedditi)d.getInf()).CONFERMA, "5266", quadro + riga + "009" + mod,"","");
				}
				
				if(L(quadro + riga + "009" + mod) > 0 && L(quadro + riga + "013" + mod) == 0) {
					DIA(((InfRedditi)d.getInf()).CONFERMA, "5265", quadro + riga + "013" + mod,"","");
				}
			} else {
				if ("RG".equalsIgnoreCase(quadro)){
					colonnaRedditoImpresa = "034";
					if(L(quadro + riga + "009" + mod) == 0 && L(quadro + riga + "013" + mod) > 0) {
						DIA(((InfRedditi)d.getInf()).CONFERMA, "5266", quadro + riga + "009" + mod,"","");
					}
					
					if(L(quadro + riga + "009" + mod) > 0 && L(quadro + riga + "013" + mod) == 0) {
						DIA(((InfRedditi)d.getInf()).CONFERMA, "5265", quadro + riga + "013" + mod,"","");
					}
				}
			}
			
			// Example: income 3000, 008 = 1201 and 009 = 500 give 010 = min(3000, 1701) = 1701.
			// Zero or negative income gives 0.
			if( D(quadro + colonnaRedditoImpresa + "001" + mod)>0 )
				calcolato = Math.min( D(quadro + colonnaRedditoImpresa + "001" + mod), D(quadro + riga + "008" + mod) + D(quadro + riga + "009" + mod) );
			else
				calcolato = 0.0;
			
			inserisciCampo(quadro + riga + "010" + mod, calcolato);
			controllaUguaglianza(quadro + riga + "010" + mod, calcolato, rc);

			// Reads 010 after it has been inserted above, so this order must be kept; with the
			// numbers above, 011 = 1201 + 500 - 1701 = 0.
			calcolato = L(quadro+riga+"008"+mod) + L(quadro+riga+"009" +mod) - L(quadro+riga+"010" +mod);
			inserisciCampo(quadro+riga+"011"+mod, calcolato);
			controllaUguaglianza(quadro+riga+"011"+mod, calcolato, rc);

			if(D(quadro+riga+"012"+mod) > D(quadro+riga+"011"+mod))
			{
				// Column 012 may not exceed 011; the code is 5258 for RF and 5259 otherwise.
				DIA(rc, "RF".equalsIgnoreCase(quadro) ? "5258":"5259", quadro + riga + "012" + mod,"");
			}
			
			if( I(quadro+riga+"002"+mod)>0 )
			{
				// Only earlier modules have stored their code, so a match at index above 0 means a
				// repeated state; the value is recorded only after the search so a module never
				// matches itself.
				if(Arrays.asList(statoEstero).indexOf(I(quadro+riga+"002"+mod))>0)
					DIA(rc,"5279", quadro+riga+"002"+mod,S(quadro+riga+"002"+mod),"");
				
				statoEstero[m] = (I(quadro+riga+"002"+mod));
				
			}
		}
	}
	
	/**
	 * Collects every non-zero value of the given columns across modules into a list and a set. It
	 * returns false at the first module where they differ in size, which means a value repeated
	 * within or across modules.
	 */
	private boolean isUnivocoModuli(String codiceCampoSenzaModulo, String ... altriCampiSenzaModulo)
	{
		List<Long> list = new ArrayList<Long>();
		Set<Long> set = new HashSet<Long>();
		String mod;
		for (int m = 1; m <= getNumMaxMod(); m++) 
		{
			mod = Util.formNum(8, m);
			
			if( altriCampiSenzaModulo!=null && altriCampiSenzaModulo.length > 0 )
			{
				for (String campo : altriCampiSenzaModulo) {
					if (L(campo + mod) != 0) {
						list.add(L(campo + mod));
						set.add(L(campo + mod));
					}
				}
			}
			if ( L(codiceCampoSenzaModulo + mod) != 0) 
			{
				list.add(L(codiceCampoSenzaModulo + mod));
				set.add(L(codiceCampoSenzaModulo + mod));
			}
			if( list.size() != set.size() )
				return false;
		}
		
		return true;
	}
}
