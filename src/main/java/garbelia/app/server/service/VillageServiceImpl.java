/*
 * Exposes Village records over HTTP under /Village and maps each request to one VillageRepository
 * call. Reads and writes return a ResponseBean holding success, message and, where present, data
 * entries inside a ResponseEntity with a chosen status. Most endpoints catch Spring's
 * TransactionException and rethrow a SpartanTransactionException carrying only the original cause;
 * other exceptions reach the caller unchanged. The find-by endpoints take their key from a POSTed
 * FindByBean and cast it to String before querying.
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

import garbelia.app.server.repository.VillageRepository;
import garbelia.app.shared.location.Village;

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
 * The class-level mapping prefixes every endpoint path with /Village. Request scope with a
 * class-based proxy means Spring injects a subclass proxy and gives each HTTP request its own
 * controller instance behind it.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Village Master table Entity", complexity = Complexity.LOW)
@RequestMapping("/Village")
public class VillageServiceImpl extends VillageService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;
    /**
     * Every endpoint delegates its persistence work to this repository, typed for Village.
     */
    @Autowired
    private VillageRepository<Village> villagerepo;
    @Autowired
    private Sprinkler sprinkler;


    /**
     * GET /Village/findAll. Because of the consumes attribute, Spring matches this only when the
     * request's Content-Type is application/json, even though a GET carries no body. It has no try
     * block, so a TransactionException from the repository propagates unwrapped instead of as
     * SpartanTransactionException.
     */
    @Override
    @RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Village> lstvillage = villagerepo.findAll();
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstvillage);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }


    /**
     * POST /Village with a single JSON object. This mapping and the list variant share path and
     * method. Spring prefers the list variant when an isArray header is present and chooses this
     * one when it is absent.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody Village entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            villagerepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            // The key is read after save returns, so a key assigned while saving is the one
            // reported. If it is still null, toString throws NullPointerException, and that is not
            // caught here.
            responseBean.add("data", entity._getPrimarykey().toString());
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            // Only the cause is passed on, so the TransactionException itself is not in the chain
            // of the new exception.
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Chosen only when the request has an isArray header. The header value must convert to a
     * boolean for binding to succeed, and the body must be a JSON array of Village objects.
     */
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody List<Village> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            villagerepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            // Unlike the single save, no data entry is added, so callers get no keys back for the
            // saved list.
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * DELETE /Village/{cid}. The path segment is passed to the repository as a String id.
     */
    @Override
    @RequestMapping(value = "/{cid}", consumes = "application/json", method = RequestMethod.DELETE)
    public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            villagerepo.delete(id);
            // The status becomes 204 only after delete returns normally. The ResponseBean stays
            // empty, so the reply has no success or message entries.
            httpStatus = HttpStatus.NO_CONTENT;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not delete", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * PUT /Village with one JSON object. Like the POST pair, it yields to the list variant when an
     * isArray header is sent.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody Village entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            villagerepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated ");
            // The echoed key comes from the entity as sent in the body, read after update. A null
            // key makes toString throw.
            responseBean.add("data", entity._getPrimarykey().toString());
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * PUT /Village with an isArray header and a JSON array body. Every entity is handed to the
     * repository in one call, and no keys are returned.
     */
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody List<Village> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            villagerepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated entities");
            httpStatus = HttpStatus.OK;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * POST /Village/findByCountryId. It declares no consumes restriction, unlike the CRUD
     * endpoints. The cast to String throws ClassCastException for a non-string findKey, and that
     * exception escapes because only TransactionException is caught.
     */
    @Override
    @RequestMapping(value = "/findByCountryId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByCountryId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try{
            List<Village> lstvillage = villagerepo.findByCountryId((String)findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            // Whatever list the repository returns is reported with success true and status 200,
            // so an empty result looks the same as a successful match.
            responseBean.add("data", lstvillage);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, but the key is matched as a state id by the repository.
     */
    @Override
    @RequestMapping(value = "/findByStateId",method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByStateId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
        List<Village> lstvillage = villagerepo.findByStateId((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstvillage);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, keyed by region id. The error message is the same shared "can
     * not find ID" text used by all find-by endpoints, so logs cannot tell them apart by message.
     */
    @Override
    @RequestMapping(value = "/findByRegionId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByRegionId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            List<Village> lstvillage = villagerepo.findByRegionId((String)findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", lstvillage);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, keyed by district id.
     */
    @Override
    @RequestMapping(value = "/findByDistrictId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByDistrictId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try{
        List<Village> lstvillage = villagerepo.findByDistrictId((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstvillage);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, keyed by the talukaa id as the repository names it.
     */
    @Override
    @RequestMapping(value = "/findByTalukaaId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByTalukaaId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try{
        List<Village> lstvillage = villagerepo.findByTalukaaId((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstvillage);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * POST /Village/findById returns one Village rather than a list. Whatever the repository
     * returns for the key goes under data.
     */
    @Override
    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try{
        Village village = villagerepo.findById((String)findByBean.getFindKey());
        // Success is set whenever findById returns without exception. There is no separate
        // not-found status, so callers must check data themselves.
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", village);
        }catch (TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }
}
