/*
 * Handles HTTP requests under /Title that list, create, update, delete and fetch Title records.
 * Each request method maps to one repository call, and its result is reported through a
 * ResponseBean with success and message entries, and a data entry where there is a result.
 * Requests carrying an isArray header are sent to the list overloads of save and update instead of
 * the single-entity ones. Apart from findAll, each handler converts a TransactionException into
 * SpartanTransactionException built from that exception's cause.
 */
package garbelia.app.server.service;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.List;

import garbelia.app.server.repository.TitleRepository;
import garbelia.app.shared.contacts.Title;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Request scope behind a class-based proxy yields one controller instance per HTTP request, so
 * fields are never shared across requests.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Title Master table Entity", complexity = Complexity.LOW)
@RequestMapping(value = "/Title")
public class TitleServiceImpl extends TitleService {

@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
    @Autowired
    private Sprinkler sprinkler;
	
    /**
     * Title repository; all persistence and lookups in this class go through it.
     */
    @Autowired
    private TitleRepository<Title> titlerepo;

  	
    
  	@Override
	@RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		// No try block surrounds this call, so a TransactionException propagates unwrapped here.
		List<Title> lsttitle = titlerepo.findAll();
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", lsttitle);
		
		
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}

  	
	/**
	 * Saves one Title and returns CREATED with its primary key as a string. The key is fetched
	 * after save, so it must be non-null then or toString throws NullPointerException.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> save(@RequestBody Title entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		titlerepo.save(entity);
    		
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		responseBean.add("data", entity._getPrimarykey().toString());
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			// The rethrown exception keeps only the original's cause, which is null if there was
			// none.
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Matched only when an isArray header is present. Its value is bound as a boolean and fails
	 * binding if it cannot be converted.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> save(@RequestBody List<Title> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		titlerepo.save(entity);
    		
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		// No keys are returned for a list save; the response holds only success and message.
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * The path segment after /Title/ is the id handed to delete.
	 */
	@Override
	@RequestMapping(value = "/{cid}",method = RequestMethod.DELETE, consumes = "application/json")
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			titlerepo.delete(id);
			// NO_CONTENT is set only once delete has returned without throwing.
			httpStatus = HttpStatus.NO_CONTENT;
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not delete", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Keeps status OK. It reads the primary key after update, so a null key there throws
	 * NullPointerException.
	 */
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json")
	public HttpEntity<ResponseBean> update(@RequestBody Title entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			titlerepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated ");
	    		responseBean.add("data", entity._getPrimarykey().toString());
	    		
	    		
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * List form of update, reached through the isArray header; it responds OK without a data
	 * entry.
	 */
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> update(@RequestBody List<Title> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			titlerepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated entities");
	    		httpStatus = HttpStatus.OK;
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * No consumes condition applies here. getFindKey() is cast to String, so a key of any other
	 * type fails with ClassCastException outside the catch.
	 */
	@Override
	@RequestMapping(value = "/findById", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		
		try {
		
		Title title =  titlerepo.findById((String) findByBean.getFindKey());
			
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		// The result of findById is stored unchecked as data, with success set to true.
		responseBean.add("data", title);
		
		}catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		}
	
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}
}
