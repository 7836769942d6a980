/*
 * Declares the data-access contract for ValoriAmmissibiliBean records keyed by ISA code, list name
 * and code, with a single-record lookup, a listing by ISA code and list name, single and batch
 * inserts, and truncation.
 */
package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;

import java.util.List;

public interface ValoriAmmissibiliDao {

	/**
	 * Key is ISA code plus list name plus code.
	 */
	public ValoriAmmissibiliBean findById(String codiceIsa,
			String nomeLista,
			String codice);

	public void insert(ValoriAmmissibiliBean va);
	
	public void insert(List<ValoriAmmissibiliBean> va);
	
	public void truncateValoriAmmissibili();
	
	public List<ValoriAmmissibiliBean> findValoriAmmissibiliByCodice( String codiceIsa, String nomeLista );
}
