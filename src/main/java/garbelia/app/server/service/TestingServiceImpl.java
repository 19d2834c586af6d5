/*
 * Exposes create, read, update and delete of Testing records over HTTP under /Testing. Each
 * handler makes one repository call and wraps the outcome in a ResponseBean with success, message
 * and, for some handlers, data entries. The single-entity and list forms of save and update share
 * a path and method, and Spring routes to the list form only when the request carries an isArray
 * header. Handlers other than findAll catch Spring's TransactionException and rethrow it as
 * SpartanTransactionException, passing on the original exception's cause.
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

import garbelia.app.server.repository.TestingRepository;
import garbelia.app.shared.defaultdomain.Testing;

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
 * Request scope with a class-based proxy gives each HTTP request its own controller instance, so
 * field values are not shared between requests.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Testing Master table Entity", complexity = Complexity.LOW)
@RequestMapping(value = "/Testing")
public class TestingServiceImpl extends TestingService {

@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
    @Autowired
    private Sprinkler sprinkler;
	
    /**
     * Typed on Testing; every handler reaches storage only through this repository.
     */
    @Autowired
    private TestingRepository<Testing> testingrepo;

  	
    
  	@Override
	@RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		// This handler has no try block, so a TransactionException raised here reaches the caller
		// unwrapped, unlike in the other handlers.
		List<Testing> lsttesting = testingrepo.findAll();
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", lsttesting);
		
		
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}

  	
	/**
	 * The JSON body is bound to one Testing. The data entry is the primary key read after save
	 * returns, so the key must be non-null by then or toString throws NullPointerException.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> save(@RequestBody Testing entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		testingrepo.save(entity);
    		
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		responseBean.add("data", entity._getPrimarykey().toString());
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			// Only the cause of the transaction exception is passed on; if it has no cause, the
			// new exception's cause is null.
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * headers = "isArray" makes this overload match only requests that send an isArray header,
	 * whatever its value. The value is still bound as a boolean, so text Spring cannot convert
	 * fails the request.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> save(@RequestBody List<Testing> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		testingrepo.save(entity);
    		
    		// No data entry is added here, so callers get no keys for the saved entities.
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * The {cid} path segment is passed to the repository unchanged as a String id.
	 */
	@Override
	@RequestMapping(value = "/{cid}",method = RequestMethod.DELETE, consumes = "application/json")
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			testingrepo.delete(id);
			// NO_CONTENT replaces OK only after delete returns. The body is the empty ResponseBean
			// built above.
			httpStatus = HttpStatus.NO_CONTENT;
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not delete", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json")
	public HttpEntity<ResponseBean> update(@RequestBody Testing entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// As in save, the primary key is read after update returns, so it must be non-null at
			// that point.
			testingrepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated ");
	    		responseBean.add("data", entity._getPrimarykey().toString());
	    		
	    		
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> update(@RequestBody List<Testing> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The list update responds OK with only success and message entries.
			testingrepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated entities");
	    		httpStatus = HttpStatus.OK;
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * This mapping has no consumes restriction. The find key is cast to String, so a key of
	 * another type throws ClassCastException, which the TransactionException catch does not
	 * intercept.
	 */
	@Override
	@RequestMapping(value = "/findById", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		
		try {
		
		Testing testing =  testingrepo.findById((String) findByBean.getFindKey());
			
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		// The lookup result goes into data as-is, and success is set to true whatever findById
		// returned.
		responseBean.add("data", testing);
		
		}catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		}
	
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}
}
