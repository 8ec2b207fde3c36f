/*
 * Base for services tied to a ServiceManager: register adds the service to the manager, destroy
 * runs the base teardown and then removes it, and each tick returned by the base class gets the
 * manager attached before it is handed back.
 */
package com.qiyukf;

import androidx.annotation.NonNull;

abstract public class ManagedService<ServiceUniqueId extends ServiceKey, ServiceTick extends ServiceTickBase>
    extends BaseService implements RegistrableService {

    @NonNull
    public ServiceManager manager;

    public ManagedService(@NonNull ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public Tick nextTick(@NonNull Tick nextTick) throws ServiceException {
        ServiceTick st = (ServiceTick) super.nextTick((ServiceTick) nextTick);

        st.attachManager(this.manager);

        return st;
    }

    @Override
    public void destroy() {
        super.destroy();

        // unregister
        manager.unregister(this);
    }

    @Override
    public void register() {
        // register
        manager.register(this);
    }
}
