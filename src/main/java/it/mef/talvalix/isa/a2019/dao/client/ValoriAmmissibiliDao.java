package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;

import java.util.List;

/**
 * Implementation name resolved by DaoFactory as ValoriAmmissibiliDaoJPAImpl.
 */
public interface ValoriAmmissibiliDao {

	/**
	 * Key is activity code plus section/row code plus box code.
	 */
	public ValoriAmmissibiliBean findById(String codiceAttivita,
			String codSezRigo,
			String codCasella);

	public void insert(ValoriAmmissibiliBean va);
	
	public void insert(List<ValoriAmmissibiliBean> va);
	
	public void truncateValoriAmmissibili();
	
	public List<ValoriAmmissibiliBean> findValoriAmmissibiliByCodice( String ca, String gc );
}
