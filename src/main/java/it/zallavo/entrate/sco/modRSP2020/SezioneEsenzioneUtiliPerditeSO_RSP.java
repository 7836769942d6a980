/*
 * Validates and recomputes one row of the foreign-profit exemption section, module by module, for
 * quadro RF, RG or another quadro. For each module it requires country code 002 when the row has
 * data. It derives 008 from columns 003-007, then 010 and 011 from 008, 009 and the business
 * income held in column 001 of row 066 or 034. Each derived value is written back before being
 * checked against the declared one. It also pairs 009 with 013, caps 012 at 011, and flags a
 * country code already used by an earlier module.
 */
package it.zallavo.entrate.sco.modRSP2020;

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

@SuppressWarnings("nls")
public class SezioneEsenzioneUtiliPerditeSO_RSP extends Sezione {
	/**
	 * Severity passed to most diagnostics; the 009/013 pair checks use the CONFERMA severity
	 * instead.
	 */
	int rc;
	String riga;
	/**
	 * Columns whose presence in a module marks the row as filled and so makes column 002
	 * mandatory.
	 */
	String colonneQuadro[]= { "00A", "00B","001","002", "003", "004","005", "006", "007","008","009","010","011","012","013" };

	public SezioneEsenzioneUtiliPerditeSO_RSP(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int rc) {
		super(trace, doc, quadro, (long) doc.dich.maxModuliDaQuadro(quadro), primaRiga);
		this.rc=rc;
		this.riga=getRiga(primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		
		// Indexed by module number starting at 1; slot 0 stays null, so the indexOf(...)>0 test
		// below matches any earlier module that stored the same code.
		Integer statoEstero[] = new Integer[((int)getNumMaxMod())+1];
		
		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod=Util.formNum(8, m);
			
			// Campo 002 Paese estero obbligatorio se il rigo è compilato
			if (doc.dich.esisteAlmenoUnCampo(quadro, getRiga(primaRiga), colonneQuadro, mod)) {	
				if (!doc.dich.esisteCampo(quadro+riga+"002"+mod))
					DIA(rc,"1016",quadro+riga+"002"+mod,"");
			}
			
			// Campo 008
			if (doc.dich.esisteCampo(quadro+riga+"003"+mod) || doc.dich.esisteCampo(quadro+riga+"004"+mod) || 
				doc.dich.esisteCampo(quadro+riga+"005"+mod) || doc.dich.esisteCampo(quadro+riga+"006"+mod) || 
				doc.dich.esisteCampo(quadro+riga+"007"+mod))
			{
				// Example: 003=100, 004=-350 and the others absent give -250, so 008 becomes 250;
				// a zero or positive sum gives 0.
				double calcolato=D(quadro+riga+"003"+mod)+D(quadro+riga+"004"+mod)+D(quadro+riga+"005"+mod)+D(quadro+riga+"006"+mod)+D(quadro+riga+"007"+mod);	
				
				if (calcolato<0)
					calcolato=Math.abs(Math.round(calcolato));
				else
					calcolato=0;
				
				inserisciCampo(quadro+riga+"008"+mod, calcolato);
				controllaUguaglianza(quadro+riga+"008"+mod,calcolato,rc);							
			}
			
			// Colonna del reddito d'impresa
			String colonnaRedditoImpresa="066";
			
			// Quadro RF reads business income from row 066 and RG from row 034; any other quadro
			// keeps 066 and skips the 009/013 pairing checks.
			if ("RF".equalsIgnoreCase(quadro)) {
				colonnaRedditoImpresa="066";
			
				if (L(quadro+riga+"009"+mod)==0 && L(quadro+riga+"013"+mod)>0 )
					DIA(((InfRedditi)d.getInf()).CONFERMA,"5266",quadro+riga+"009"+mod,"","");
		
				if (L(quadro+riga+"009"+mod)>0 && L(quadro+riga+"013"+mod)==0 )
					DIA(((InfRedditi)d.getInf()).CONFERMA,"5265",quadro+riga+"013"+mod,"","");
				
			} else if ("RG".equalsIgnoreCase(quadro)) {
				colonnaRedditoImpresa="034";
				
				if (L(quadro+riga+"009"+mod)==0 && L(quadro+riga+"013"+mod)>0 )
					DIA(((InfRedditi)d.getInf()).CONFERMA,"5266",quadro+riga+"009"+mod,"","");
	
				if (L(quadro+riga+"009"+mod)>0 && L(quadro+riga+"013"+mod)==0 )
					DIA(((InfRedditi)d.getInf()).CONFERMA,"5265",quadro+riga+"013"+mod,"","");			
			}
				
			
			// Se il reddito d'impresa è maggiore di zero il campo 010 è il minore tra questo e la somma dei campi 008 e 009,
			// altrimenti è uguale a zero
			double calcolato=0;
			
			if (D(quadro+colonnaRedditoImpresa+"001"+mod)>0) {
				// Runs after 008 was written, so the freshly computed value is used. Example:
				// income 500, 008=250 and 009=400 give 010=500; zero or negative income leaves 0.
				calcolato=Math.min(D(quadro+colonnaRedditoImpresa+"001"+mod), D(quadro+riga+"008"+mod)+D(quadro+riga+"009"+mod));	
			}
			
			inserisciCampo(quadro+riga+"010"+mod, calcolato);
			controllaUguaglianza(quadro+riga+"010"+mod,calcolato,rc);
			
			// Campo 011
			calcolato=L(quadro+riga+"008"+mod)+L(quadro+riga+"009"+mod)-L(quadro+riga+"010"+mod);
			// With the numbers above, 011 is 250+400-500=150; it reads the 010 just written, so
			// 010 must be inserted first.
			inserisciCampo(quadro+riga+"011"+mod, calcolato);
			controllaUguaglianza(quadro+riga+"011"+mod,calcolato,rc);
			
			// Il campo 012 non può superare il campo 011
			if (D(quadro+riga+"012"+mod)>D(quadro+riga+"011"+mod))
				DIA(rc, ("RF".equalsIgnoreCase(quadro)) ? "5258" : "5259",quadro+riga+"012"+mod,"");
			
			// Il codice Stato estero non può essere ripetuto in altri moduli
			if (I(quadro+riga+"002"+mod)>0) {
				if (Arrays.asList(statoEstero).indexOf(I(quadro+riga+"002"+mod))>0) {
					DIA(rc, "5279", quadro+riga+"002"+mod,S(quadro+riga+"002"+mod),"");
				}

				// Only positive codes are recorded, so modules without a country never count as
				// repeats.
				statoEstero[m]=I(quadro+riga+"002"+mod);
			}

		}
	}	
	

	// Verifica che i valori diversi da zero dei campi indicati non siano ripetuti nei moduli
	@SuppressWarnings("unused")
	private boolean isUnivocoModuli(String codiceCampoSenzaModulo,String ... altriCampiSenzaModulo){
		List<Long> list = new ArrayList<>();
		Set<Long> set = new HashSet<>();

		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod=Util.formNum(8, m);
			if(altriCampiSenzaModulo!=null && altriCampiSenzaModulo.length>0){
				for ( String campo : altriCampiSenzaModulo) {
					if(L(campo+mod)!=0) {
						list.add(L(campo+mod));
						set.add(L(campo+mod));
					}
				}
			}
			if(L( codiceCampoSenzaModulo+mod)!=0) {	
				list.add(L( codiceCampoSenzaModulo+mod));
				set.add(L(codiceCampoSenzaModulo+mod));
			}
			if(list.size() != set.size()) return false;
		} 
		return true;
	}	
}
